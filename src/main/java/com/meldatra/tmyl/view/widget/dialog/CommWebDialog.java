/*
 * A PlainBottomDialog that adds setData, which stores an account id, a room id and a mic mode
 * exactly as given, with no checks.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The comm web dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class CommWebDialog extends PlainBottomDialog {
    private String accid;
    private String roomId;
    private String micMode;

    public void setData(String accid, String roomId, String micMode) {
        this.accid = accid;
        this.roomId = roomId;
        this.micMode = micMode;
    }
}
