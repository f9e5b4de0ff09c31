/*
 * Routes the plain bottom dialog's confirm hook to a Callback set from outside; with none set,
 * confirm only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

/**
 * A plain bottom dialog whose confirm button calls back the caller's Callback.
 */
public abstract class PlainCallbackBottomDialog extends PlainBottomDialog {
    private Callback callback;

    public interface Callback {
        void onConfirm();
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
