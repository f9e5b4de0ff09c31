package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The choose party mode dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class ChoosePartyModeDialog extends PlainBottomDialog {
    private AbstractRequestCallback callback;

    public void setCallback(AbstractRequestCallback callback) {
        this.callback = callback;
    }
}
