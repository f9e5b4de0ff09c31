package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The room online user dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RoomOnlineUserDialog extends PlainBottomDialog {
    private String rid;
    private int onlineCount;

    public void setData(String rid, int onlineCount) {
        this.rid = rid;
        this.onlineCount = onlineCount;
    }
}
