/*
 * Reuses BindPhoneDialog with only its message swapped for the certification wording, passed as a
 * string resource id.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import com.meldatra.tmyl.R;

/**
 * A certification needs a bound phone: confirm opens the bind phone screen.
 */
public class AuthBindphoneDialog extends BindPhoneDialog {
    public AuthBindphoneDialog(Context context, int themeResId) {
        super(context, themeResId, R.string.dlg_auth_bind_phone_text);
    }
}
