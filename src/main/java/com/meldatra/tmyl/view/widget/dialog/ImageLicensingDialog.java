/*
 * Asks for portrait consent in the plain layout with agree and disagree buttons. Agreeing writes a
 * per-user preference flag and then calls upload(true). Disagreeing stores nothing and calls
 * upload(false). Both close the dialog first.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Asks the user to license their portrait before a photo is picked: agreeing is stored for the user
 * (MyInfoActivity.checkHeadPermission then skips the dialog) and the upload goes on with true;
 * disagreeing goes on with false.
 */
public class ImageLicensingDialog extends BaseBottomDialog {
    private OnUploadListener callback;

    public interface OnUploadListener {
        void upload(boolean agree);
    }

    public void setCallback(OnUploadListener callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.image_licensing_title), getString(R.string.image_licensing_agree),
                getString(R.string.image_licensing_disagree), v -> {
            dismiss();
            // The key is the user id followed by "sp.permission.head.authorize", so user 42 gets
            // "42sp.permission.head.authorize". The flag is written before the callback runs.
            // UserSession must hold user info here, or getId throws.
            PreferenceHelper.getInstance().putBoolean(UserSession.getInstance().getUserInfo().getId() + "sp.permission.head.authorize", true);
            if (callback != null) callback.upload(true);
        }, v -> {
            dismiss();
            // No preference is written on this path, so the stored flag stays unset.
            if (callback != null) callback.upload(false);
        }, getString(R.string.image_licensing_text));
    }
}
