package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.bean.response.RedPackageVO;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Picks a red envelope for the pay entry pId; with no envelopes listed, its buttons only close it.
 */
public class SelectRedEnvelopeDialog extends BaseBottomDialog {
    private Callback callback;

    public interface Callback {
        void onSelected(RedPackageVO redPackageVO);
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
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        }, getArguments().getString("pId"));
    }
}
