/*
 * Shows a first recharge award message in the plain layout under a fixed title. Both buttons only
 * close the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.FirstRechargeAwardMsg;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The first recharge award dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FirstRechargeAwardDialog extends BaseBottomDialog {
    private FirstRechargeAwardMsg message;

    /**
     * Set the message before the view is created, because onViewCreated reads it only once.
     */
    public void setMessage(FirstRechargeAwardMsg message) {
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The single text line is the message's extra. With no message set, null is passed
        // instead, so only the title and buttons show.
        PlainViews.bind(view, getString(R.string.dlg_first_recharge_award_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        }, message == null ? null : message.getExtra());
    }
}
