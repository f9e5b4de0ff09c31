package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The in come call dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class InComeCallDialog extends BaseBottomDialog {
    private String callType;
    private View.OnClickListener listener;

    public void setData(String callType, View.OnClickListener listener) {
        this.callType = callType;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.dlg_income_call_title), null, null, v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        }, v -> {
            dismiss();
        });
    }
}
