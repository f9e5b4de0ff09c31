package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The lucky turntable dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class LuckyTurntableDialog extends PlainBottomDialog {
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
