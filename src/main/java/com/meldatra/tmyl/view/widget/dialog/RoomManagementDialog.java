package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The room management dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RoomManagementDialog extends PlainBottomDialog {
    private String roomManagerId;
    private RoomMode roomMode;

    public void setData(String roomManagerId, RoomMode roomMode) {
        this.roomManagerId = roomManagerId;
        this.roomMode = roomMode;
    }
}
