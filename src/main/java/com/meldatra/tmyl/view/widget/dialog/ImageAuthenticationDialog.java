package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The image authentication dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class ImageAuthenticationDialog extends PlainBottomDialog {
    private int code;

    public void setCode(int code) {
        this.code = code;
    }
}
