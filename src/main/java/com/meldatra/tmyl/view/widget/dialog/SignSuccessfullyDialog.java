package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The sign successfully dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class SignSuccessfullyDialog extends Dialog {
    private CheckInResponse response;

    public SignSuccessfullyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setData(CheckInResponse response) {
        this.response = response;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_sign_success_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
