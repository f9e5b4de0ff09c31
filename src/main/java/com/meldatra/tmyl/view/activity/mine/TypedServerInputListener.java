package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import com.mylhyl.circledialog.view.a.d_2;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;

/**
 * Handles the typed test server host. It reaches the activity through the owning
 * ServerItemClickListener.
 */
class TypedServerInputListener implements d_2 {
    final ServerItemClickListener owner;

    TypedServerInputListener(ServerItemClickListener owner) {
        this.owner = owner;
    }

    @SingleClick
    @Override
    public void a(String text, View v) {
        AppInfoHelper.doNothing(owner.activity.getActivity(), String.format("http://%s:8080/api/2/", text.trim()));
        // ipInputDialog was assigned when ServerItemClickListener opened this dialog.
        owner.activity.ipInputDialog.dismiss();
    }
}
