/*
 * A bottom dialog on the plain layout that shows the content of the given PaymentRetentionVO under
 * the pay detainment title. Confirm dismisses and forwards the click view to the listener; cancel
 * only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PaymentRetentionVO;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The pay detainment dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class PayDetainmentDialog extends BaseBottomDialog {
    private View.OnClickListener onClickListener;
    /**
     * May be null, in which case onViewCreated passes null as the text.
     */
    private PaymentRetentionVO paymentRetentionVO1;

    public void setClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPaymentRetention(PaymentRetentionVO paymentRetentionVO1) {
        this.paymentRetentionVO1 = paymentRetentionVO1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.dlg_pay_detainment_title), null, null, v -> {
            dismiss();
            // The listener is read at click time, so it can be set any time before the click; with
            // none set, confirm only closes.
            if (onClickListener != null) onClickListener.onClick(v);
        }, v -> {
            dismiss();
        }, paymentRetentionVO1 == null ? null : paymentRetentionVO1.getContent());
    }
}
