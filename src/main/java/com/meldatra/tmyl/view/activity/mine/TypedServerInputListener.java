/*
 * Handles confirm on the manual server dialog. The trimmed input is formatted into an http URL on
 * port 8080 with the api path suffix and passed, with the activity, to AppInfoHelper.doNothing;
 * then the stored input dialog is dismissed.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;

class TypedServerInputListener implements OnInputClickListener {
    final ServerItemClickListener owner;

    TypedServerInputListener(ServerItemClickListener owner) {
        this.owner = owner;
    }

    @SingleClick
    @Override
    public void onClick(String text, View v) {
        AppInfoHelper.doNothing(owner.activity.getActivity(), String.format("http://%s:8080/api/2/", text.trim()));
        owner.activity.ipInputDialog.dismiss();
    }
}
