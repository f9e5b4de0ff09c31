package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackDialog;

/**
 * The register female dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RegisterFemaleDialog extends PlainCallbackDialog {
    public RegisterFemaleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
