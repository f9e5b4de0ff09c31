package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The couples dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class CouplesDialog extends PlainBottomDialog {
    private String userId;
    private String loveId;
    private String rid;

    public void setData(String userId, String loveId, String rid) {
        this.userId = userId;
        this.loveId = loveId;
        this.rid = rid;
    }
}
