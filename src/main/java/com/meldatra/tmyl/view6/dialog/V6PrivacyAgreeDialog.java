/*
 * Shows the shared plain layout centred, filled by PlainViews with the privacy title, text and two
 * button labels. Each button dismisses the dialog first and only then hands off, so the dialog is
 * gone before any callback runs.
 */
package com.meldatra.tmyl.view6.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The V6 UI's privacy agreement, as a DialogFragment: agreeing records it as PrivacyAgreeDialog
 * does and calls onAgree; refusing calls onDisagree.
 */
public class V6PrivacyAgreeDialog extends BaseBottomDialog {
    /**
     * May be null: the refuse path checks for null, while the agree path hands it to
     * PrivacyAgreeDialog.agree as it is.
     */
    private PermissionActivity.Callback callback;

    public void setCallback(PermissionActivity.Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so neither back nor an outside tap closes it without a choice.
        setCancelable(false);
        PlainViews.bind(view, getString(R.string.privacy_title), getString(R.string.privacy_agree), getString(R.string.privacy_disagree), v -> {
            dismiss();
            PrivacyAgreeDialog.agree(callback);
        }, v -> {
            dismiss();
            if (callback != null) callback.onDisagree();
        }, getString(R.string.privacy_text));
    }
}
