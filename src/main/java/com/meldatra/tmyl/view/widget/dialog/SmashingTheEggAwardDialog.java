package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The smashing the egg award dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class SmashingTheEggAwardDialog extends PlainBottomDialog {
    private String rid;

    public void setData(String rid) {
        this.rid = rid;
    }
}
