/*
 * Shows a call charge tip in the plain layout, taking it from the "data" argument. Confirm closes
 * the dialog and then notifies the callback; cancel only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CallChargeTip;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The fee tips dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FeeTipsDialog extends BaseBottomDialog {
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold a CallChargeTip under "data", because it is read and cast
        // without a check. Its content becomes the only text line under the fixed title.
        PlainViews.bind(view, getString(R.string.dlg_fee_tips_title), null, null, v -> {
            dismiss();
            // The callback is optional: dismiss runs first, so the dialog closes even when none
            // was set.
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        }, ((CallChargeTip) getArguments().getSerializable("data")).getContent());
    }
}
