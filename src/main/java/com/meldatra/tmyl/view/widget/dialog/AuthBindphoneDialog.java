package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.view.widget.dialog.base.PlainDialog;

/**
 * The auth bindphone dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AuthBindphoneDialog extends PlainDialog {
    public AuthBindphoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
