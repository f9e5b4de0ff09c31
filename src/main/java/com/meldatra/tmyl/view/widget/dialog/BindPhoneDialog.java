/*
 * A platform Dialog rather than a fragment sheet: the constructor sets the plain layout, and
 * onStart binds it with the decor view as root each time the dialog starts. Subclasses choose the
 * message line through the protected constructor and can hook onBindClick, which runs after the
 * bind-phone screen has been launched.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Asks the user to bind a phone first (for the job named by its text): confirm opens the bind
 * phone screen of the UI version, then calls onBindClick; cancel only closes.
 */
public class BindPhoneDialog extends Dialog {
    /**
     * String resource id of the message line; the public constructor passes the default bind-phone
     * text.
     */
    private final int textId;

    public BindPhoneDialog(Context context, int themeResId) {
        this(context, themeResId, R.string.dlg_bind_phone_text);
    }

    protected BindPhoneDialog(Context context, int themeResId, int textId) {
        super(context, themeResId);
        this.textId = textId;
        setContentView(R.layout.dialog_plain);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because binding happens in onStart, the text and handlers are applied again each time
        // the dialog is shown.
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_bind_phone_title), null, null, v -> {
            dismiss();
            // The order is: dismiss, launch the screen class HybridNavigator returns, then notify
            // subclasses.
            getContext().startActivity(new Intent(getContext(), HybridNavigator.getBindPhoneClass()));
            onBindClick();
        }, v -> {
            dismiss();
        }, getContext().getString(textId));
    }

    /**
     * No-op hook for subclasses, called after the bind screen has been started.
     */
    protected void onBindClick() {
    }
}
