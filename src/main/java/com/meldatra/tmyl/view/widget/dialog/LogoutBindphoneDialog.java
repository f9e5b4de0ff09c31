/*
 * A BindPhoneDialog that differs only in the text resource dlg_logout_bind_phone_text, passed to
 * the parent constructor; its confirm behaviour is BindPhoneDialog's.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.R;

/**
 * Cancelling an account that has no phone: the phone must be bound first, so confirm opens the
 * bind phone screen.
 */
public class LogoutBindphoneDialog extends BindPhoneDialog {
    public LogoutBindphoneDialog(Context context, int themeResId) {
        super(context, themeResId, R.string.dlg_logout_bind_phone_text);
    }
}
