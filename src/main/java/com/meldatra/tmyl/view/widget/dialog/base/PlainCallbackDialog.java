/*
 * Works like the bottom variant but for a plain Dialog: onConfirmClick, which runs after dismiss,
 * hands the tap to the Callback if one is set, and does nothing otherwise.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.content.Context;

/**
 * A plain Dialog whose confirm button calls back the caller's Callback.
 */
public abstract class PlainCallbackDialog extends PlainDialog {
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public PlainCallbackDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The field is read at tap time, so it can be set or replaced after the dialog is shown.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
