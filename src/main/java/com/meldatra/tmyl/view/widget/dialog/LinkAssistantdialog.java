package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The link assistantdialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class LinkAssistantdialog extends PlainBottomDialog {
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
