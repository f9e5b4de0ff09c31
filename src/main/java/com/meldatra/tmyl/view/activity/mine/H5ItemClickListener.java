/*
 * Reacts to a choice in the H5 host list. The third row opens a manual-entry dialog whose confirm
 * goes to H5HostInputListener; any other row copies the URL at the same index into
 * HybridNavigator.devBaseUrl.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.hybrid.HybridNavigator;

class H5ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * This is the same array shown as the list items, so a row position indexes straight into it.
     */
    final String[] h5Urls;
    final SettingActivity activity;

    H5ItemClickListener(SettingActivity activity, String[] hSrUrls) {
        this.activity = activity;
        this.h5Urls = hSrUrls;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 2) {
            // The dialog is kept on the activity so that H5HostInputListener can dismiss it.
            activity.ipInputDialog = DialogHolder.getDialog().showInputDialog(activity.getActivity(),
                    "输入测试IP",
                    "192.168.",
                    "例:192.168.2.1",
                    "取消",
                    "修改",
                    null,
                    new H5HostInputListener(this));
        } else {
            HybridNavigator.devBaseUrl = h5Urls[i];
        }
    }
}
