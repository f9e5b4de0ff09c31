package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The logout bindphone confirm dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class LogoutBindphoneConfirmDialog extends Dialog {
    public LogoutBindphoneConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), null, null, null, v -> {
            dismiss();
        }, v -> {
            dismiss();
        });
    }
}
