package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The room user list control dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RoomUserListControlDialog extends PlainBottomDialog {
    private String userId;
    private Integer wheat;
    private Gender mBroadcaster;
    private int isAdmin;

    public void setData(String userId, Integer wheat, Gender mBroadcaster, int isAdmin) {
        this.userId = userId;
        this.wheat = wheat;
        this.mBroadcaster = mBroadcaster;
        this.isAdmin = isAdmin;
    }
}
