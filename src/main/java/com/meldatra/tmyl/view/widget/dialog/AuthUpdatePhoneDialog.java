/*
 * A plain Dialog whose content view is set in the constructor. onStart binds the fixed
 * auth_update_phone title each time the dialog is shown.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Asks the user to verify before changing the bound phone; confirm closes it and calls onConfirm.
 */
public class AuthUpdatePhoneDialog extends Dialog {
    private final Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public AuthUpdatePhoneDialog(Context context, int themeResId, Callback callback) {
        super(context, themeResId);
        this.callback = callback;
        setContentView(R.layout.dialog_plain);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.auth_update_phone), null, null, v -> {
            dismiss();
            // Dismiss runs first, then the callback, which may be null.
            if (callback != null) callback.onConfirm();
        }, v -> dismiss());
    }
}
