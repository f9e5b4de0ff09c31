/*
 * The same as LogoutBindphoneDialog: the constructor only passes context and theme on, so its text
 * and confirm behaviour come from there.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

/**
 * Cancelling an account that has no phone, as LogoutBindphoneDialog: confirm opens the bind phone
 * screen.
 */
public class LogoutBindphoneConfirmDialog extends LogoutBindphoneDialog {
    public LogoutBindphoneConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
