/*
 * Reacts to a choice in the server list. The third row opens a manual-entry dialog handled by
 * TypedServerInputListener; any other row passes the server URL at that index, with the activity,
 * to AppInfoHelper.doNothing.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;

class ServerItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * This is the same array shown as the list items, so row positions 0 and 1 index straight into
     * it; index 2 is the manual-entry row and is never read here.
     */
    final String[] serverUrls;
    final SettingActivity activity;

    ServerItemClickListener(SettingActivity activity, String[] serverUrls) {
        this.activity = activity;
        this.serverUrls = serverUrls;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 2) {
            // The dialog is stored on the activity so that TypedServerInputListener can dismiss it
            // after a confirm.
            activity.ipInputDialog = DialogHolder.getDialog()
                    .showInputDialog(activity.getActivity(),
                            "输入测试IP",
                            "192.168.",
                            "例:192.168.2.1",
                            "取消",
                            "修改",
                            null,
                            new TypedServerInputListener(ServerItemClickListener.this));
        } else {
            String item = serverUrls[i];
            AppInfoHelper.doNothing(activity.getActivity(), item);
        }
    }
}
