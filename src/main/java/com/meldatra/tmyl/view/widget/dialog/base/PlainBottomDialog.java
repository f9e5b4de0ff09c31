/*
 * Gives the bottom dialogs the plain layout and a default bind: no title or text, the layout's own
 * labels, cancel dismisses, and confirm dismisses and then calls the onConfirmClick hook.
 * Subclasses that bind again after super replace these listeners.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;

/**
 * A bottom dialog on the plain dialog layout (dialog_plain) that shows what it is given; both its
 * buttons close it, and the confirm button then calls onConfirmClick.
 */
public abstract class PlainBottomDialog extends BaseBottomDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
            onConfirmClick();
        }, v -> {
            dismiss();
        });
    }

    /**
     * Does nothing by default; it runs after dismiss, so an override acts once the dialog is
     * already closing.
     */
    protected void onConfirmClick() {
    }
}
