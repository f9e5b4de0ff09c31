/*
 * The constructor stores the update info, sets the plain layout and registers the caller's cancel
 * listener; onStart binds on every start and hides the later button for forced updates. Update
 * uses dismiss, which does not fire the cancel listener, while later uses cancel, which does.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Tells the user that a new version is out and what it brings. "Later" (shown only when the update
 * is optional) cancels the dialog, so the caller's cancel listener runs; "update" closes it and
 * opens the new version's download address, as the browser does for an .apk link.
 */
public class UpdateDialog extends Dialog {
    private final UpdateBean updateBean;

    public UpdateDialog(Context context, int themeResId, UpdateBean updateBean, DialogInterface.OnCancelListener onCancelListener) {
        super(context, themeResId);
        this.updateBean = updateBean;
        setContentView(R.layout.dialog_plain);
        setOnCancelListener(onCancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty description falls back to the fixed update_text line.
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.update_title),
                getContext().getString(R.string.update_now), getContext().getString(R.string.update_later),
                v -> {
                    dismiss();
                    // With an empty url the dialog just closes and nothing is opened.
                    if (!TextUtils.isEmpty(updateBean.getUrl())) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.getUrl())));
                    }
                }, v -> cancel(), TextUtils.isEmpty(updateBean.getDesc()) ? getContext().getString(R.string.update_text) : updateBean.getDesc());
        // A forced update removes the later button, leaving update as the only button.
        findViewById(R.id.plain_cancel).setVisibility(updateBean.isForceUpdate() ? View.GONE : View.VISIBLE);
    }
}
