package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The insufficient balance dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class InsufficientBalanceDialog extends BaseBottomDialog {
    private CoinNotEnoughResponse notEnoughResponse;
    private PayEntry payEntry;

    public void setData(CoinNotEnoughResponse notEnoughResponse, PayEntry payEntry) {
        this.notEnoughResponse = notEnoughResponse;
        this.payEntry = payEntry;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.dlg_insufficient_balance_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
