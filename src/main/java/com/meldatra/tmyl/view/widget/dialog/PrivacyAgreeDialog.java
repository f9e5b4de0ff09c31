/*
 * Presents the privacy text with agree and disagree buttons, all read from resources each time the
 * dialog starts. The static agree method is the one place the consent flag is written, so callers
 * can record consent without showing the dialog. The agree button closes the dialog and then goes
 * through that same method. The callback is optional on both paths.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The privacy agreement. Agreeing records it under "sp.permission.agree" (read by AppInitializer
 * at the next start) and calls onAgree; refusing calls onDisagree. Both close the dialog.
 */
public class PrivacyAgreeDialog extends Dialog {
    public static final String SP_PERMISSION_AGREE = "sp.permission.agree";
    private PermissionActivity.Callback callback;

    public PrivacyAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setCallback(PermissionActivity.Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.privacy_title),
                getContext().getString(R.string.privacy_agree), getContext().getString(R.string.privacy_disagree), v -> {
                    dismiss();
                    agree(callback);
                }, v -> {
                    dismiss();
                    // Refusing writes nothing, so the stored flag keeps whatever value it had
                    // before.
                    if (callback != null) callback.onDisagree();
                }, getContext().getString(R.string.privacy_text));
    }

    /** Records the agreement and tells the callback. */
    public static void agree(PermissionActivity.Callback callback) {
        // The flag is written before onAgree runs, so anything the callback starts already finds
        // the agreement stored.
        PreferenceHelper.getInstance().putBoolean(SP_PERMISSION_AGREE, true);
        if (callback != null) callback.onAgree();
    }
}
