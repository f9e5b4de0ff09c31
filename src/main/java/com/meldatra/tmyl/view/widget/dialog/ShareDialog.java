package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The share dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class ShareDialog extends PlainBottomDialog {
    private ShareEntry invite;
    private int clickType;

    public void setData(ShareEntry invite, int clickType) {
        this.invite = invite;
        this.clickType = clickType;
    }
}
