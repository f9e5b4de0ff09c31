/*
 * A BindPhoneDialog whose bind button calls the Callback set by setData instead of the parent's
 * bind action. super.onBindClick is never called, and with no callback the click does nothing.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

/**
 * The manual bind offered when one-key binding is not available: a bind phone dialog that also
 * calls the caller back on confirm.
 */
public class MessageBindPhoneDialog extends BindPhoneDialog {
    private int level;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public MessageBindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(int level, Callback callback) {
        this.level = level;
        this.callback = callback;
    }

    @Override
    protected void onBindClick() {
        if (callback != null) callback.onConfirm();
    }
}
