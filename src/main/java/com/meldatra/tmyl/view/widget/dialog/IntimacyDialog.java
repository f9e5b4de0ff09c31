package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The intimacy dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class IntimacyDialog extends PlainBottomDialog {
    private String operaType;

    public void setData(String operaType) {
        this.operaType = operaType;
    }
}
