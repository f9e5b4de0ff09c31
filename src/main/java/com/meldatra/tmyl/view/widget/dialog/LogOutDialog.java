package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The log out dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class LogOutDialog extends Dialog {
    private LogOutListener callback;
    private String sk;

    public interface LogOutListener {
        void onConfirm();
    }

    public LogOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain);
    }

    public void setData(LogOutListener callback, String sk) {
        this.callback = callback;
        this.sk = sk;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.dlg_logout_title), null, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        });
    }
}
