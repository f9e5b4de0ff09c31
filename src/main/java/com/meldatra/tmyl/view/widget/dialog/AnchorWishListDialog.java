package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The anchor wish list dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AnchorWishListDialog extends PlainBottomDialog {
    private String userId;
    private String operaType;

    public void setData(String userId, String operaType) {
        this.userId = userId;
        this.operaType = operaType;
    }
}
