/*
 * Same shape as the bind-phone prompt: the constructor sets the layout, and onStart binds the
 * title, both handlers and one line formatted with the signed-in user's mobile number.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Shows the phone the account is bound to; confirm opens the change phone screen, cancel only
 * closes.
 */
public class BindUpdatePhoneDialog extends Dialog {
    public BindUpdatePhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The number is read at every start, so the line shows the session's current value. The
        // session must hold user info, because getUserInfo() is dereferenced without a check.
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_bind_update_phone_title), null, null, v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), HybridNavigator.getBindUpdatePhoneClass()));
        }, v -> {
            dismiss();
        }, getContext().getString(R.string.dlg_bound_phone, UserSession.getInstance().getUserInfo().getMobile()));
    }
}
