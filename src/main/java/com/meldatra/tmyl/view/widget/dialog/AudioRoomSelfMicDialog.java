package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The audio room self mic dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class AudioRoomSelfMicDialog extends PlainBottomDialog {
    private MicVO mineMic;

    public void setMineMic(MicVO mineMic) {
        this.mineMic = mineMic;
    }
}
