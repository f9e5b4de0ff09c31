/*
 * A plain Dialog whose layout is set in the constructor. onStart binds the title from setData and
 * a verified or not-verified line chosen from the response. Confirm dismisses and then calls the
 * callback; cancel only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Cancelling the account checks the real-person verification: shows the title and whether the
 * user is verified (the checkVer answer); confirm closes it and calls back the caller.
 */
public class AuthCancellationDialog extends Dialog {
    private String title;
    private RealPersonVerResponse response;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public AuthCancellationDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    /**
     * Call before show. A null response leaves the text line null, and a null callback is skipped.
     */
    public void setData(String title, RealPersonVerResponse response, Callback callback) {
        this.title = title;
        this.response = response;
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), title, null, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        }, response == null ? null : getContext().getString(response.isVerified() ? R.string.realname_verified : R.string.realname_not_verified));
    }
}
