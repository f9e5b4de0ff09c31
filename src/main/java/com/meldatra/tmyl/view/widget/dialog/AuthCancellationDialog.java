package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The auth cancellation dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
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
        });
    }
}
