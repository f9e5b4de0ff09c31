package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.other.WishInfo;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The anchor wish complete dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AnchorWishCompleteDialog extends PlainBottomDialog {
    private String anchorId;
    private String operaType;
    private WishInfo item;
    private String myUserId;
    private String pid;

    public void setData(String anchorId, String operaType, WishInfo item, String myUserId, String pid) {
        this.anchorId = anchorId;
        this.operaType = operaType;
        this.item = item;
        this.myUserId = myUserId;
        this.pid = pid;
    }
}
