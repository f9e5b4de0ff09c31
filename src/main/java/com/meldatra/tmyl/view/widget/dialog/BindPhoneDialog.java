package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The bind phone dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class BindPhoneDialog extends Dialog {
    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_bind_phone_title), null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
