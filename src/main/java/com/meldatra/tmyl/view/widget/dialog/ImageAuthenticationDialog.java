/*
 * Tells the user the account needs avatar verification, formatting the stored code into the text.
 * Confirm closes the dialog and starts the verification screen.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The account is held until the avatar is verified: shows the server's code; confirm opens the
 * avatar verification screen, cancel only closes.
 */
public class ImageAuthenticationDialog extends PlainBottomDialog {
    private int code;

    /**
     * The code is formatted straight into dlg_image_auth_text. For example, 1024 shows as 1024 in
     * the text, and 0 shows if this was never called.
     */
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.screen_head_auth), getString(R.string.go_auth), null, v -> {
            dismiss();
            // HybridNavigator supplies the target activity class, and it is started from the
            // clicked view's context.
            v.getContext().startActivity(new Intent(v.getContext(), HybridNavigator.getHeadAuthClass()));
        }, v -> dismiss(), getString(R.string.dlg_image_auth_text, code));
    }
}
