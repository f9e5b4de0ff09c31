package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The how up wall dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class HowUpWallDialog extends PlainBottomDialog {
    private TvWallNewsRecordsResponse tvWallNewsRecordsResponse;

    public void setData(TvWallNewsRecordsResponse tvWallNewsRecordsResponse) {
        this.tvWallNewsRecordsResponse = tvWallNewsRecordsResponse;
    }
}
