package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The add voice greeting dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AddVoiceGreetingDialog extends Dialog {
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public AddVoiceGreetingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), null, null, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        });
    }
}
