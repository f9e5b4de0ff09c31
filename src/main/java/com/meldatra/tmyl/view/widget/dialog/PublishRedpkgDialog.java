package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The publish redpkg dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class PublishRedpkgDialog extends BaseBottomDialog {
    private String coins;
    private RedEnvelopeType redEnvelopeType;

    public void setData(String coins, RedEnvelopeType redEnvelopeType) {
        this.coins = coins;
        this.redEnvelopeType = redEnvelopeType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        }, coins);
    }
}
