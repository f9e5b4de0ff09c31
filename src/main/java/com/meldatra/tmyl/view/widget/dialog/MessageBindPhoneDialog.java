package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The message bind phone dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class MessageBindPhoneDialog extends Dialog {
    private int level;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public MessageBindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setData(int level, Callback callback) {
        this.level = level;
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_bind_phone_title), null, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        });
    }
}
