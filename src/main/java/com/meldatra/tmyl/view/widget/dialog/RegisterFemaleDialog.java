/*
 * Binds the plain layout each time it starts, with the female title and the registration text.
 * Confirm closes the dialog and then runs onConfirmClick from PlainCallbackDialog. Cancel only
 * dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Registering as a woman: says that a woman binds a phone and passes the face check (as
 * HybridNavigator.needsBindPhone and needsFaceVerify ask of her); confirm closes it and calls
 * back the caller, cancel only closes.
 */
public class RegisterFemaleDialog extends PlainCallbackDialog {
    public RegisterFemaleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.female), null, null, v -> {
            dismiss();
            // Runs after dismiss, so the caller's handler sees the dialog already closed.
            onConfirmClick();
        }, v -> dismiss(), getContext().getString(R.string.dlg_register_female_text));
    }
}
