/*
 * Sets the plain layout in the constructor and binds it on every onStart. The title and text are
 * hidden, the layout's own labels stay, cancel dismisses, and confirm dismisses and then calls
 * onConfirmClick. Subclasses that override onStart and bind again after super replace these
 * listeners.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;

import com.meldatra.tmyl.R;

/**
 * A Dialog on the plain dialog layout (dialog_plain) that shows what it is given; both its buttons
 * close it, and the confirm button then calls onConfirmClick.
 */
public abstract class PlainDialog extends Dialog {
    public PlainDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Set in the constructor so that getWindow().getDecorView() in onStart finds the plain
        // views.
        setContentView(R.layout.dialog_plain);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), null, null, null, v -> {
            dismiss();
            onConfirmClick();
        }, v -> {
            dismiss();
        });
    }

    /**
     * Does nothing by default and runs after dismiss.
     */
    protected void onConfirmClick() {
    }
}
