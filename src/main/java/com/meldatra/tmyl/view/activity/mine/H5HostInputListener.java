/*
 * Handles the confirm click of the manual H5 host dialog. The trimmed input becomes the host of an
 * http base URL on port 8080, stored in HybridNavigator.devBaseUrl, and then the activity's input
 * dialog is closed.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.hybrid.HybridNavigator;

class H5HostInputListener implements OnInputClickListener {
    final H5ItemClickListener owner;

    H5HostInputListener(H5ItemClickListener owner) {
        this.owner = owner;
    }

    @SingleClick
    @Override
    public void onClick(String text, View v) {
        HybridNavigator.devBaseUrl = String.format("http://%s:8080/", text.trim());
        owner.activity.ipInputDialog.dismiss();
    }
}
