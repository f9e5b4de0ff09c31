/*
 * Passes context and theme straight to BindPhoneDialog and adds no behaviour, only a type of its
 * own.
 */
package com.meldatra.tmyl.view5.dialog;

import android.content.Context;

import com.meldatra.tmyl.view.widget.dialog.BindPhoneDialog;

/** The V5 UI's bind-phone prompt: the same dialog. */
public class V5BindPhoneDialog extends BindPhoneDialog {

    public V5BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
