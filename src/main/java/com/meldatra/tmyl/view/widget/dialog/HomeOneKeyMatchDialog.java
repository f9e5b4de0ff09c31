package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The home one key match dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class HomeOneKeyMatchDialog extends PlainBottomDialog {
    private String operaType;

    public void setData(String operaType) {
        this.operaType = operaType;
    }
}
