package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The redpkg detail dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RedpkgDetailDialog extends PlainBottomDialog {
    private boolean finished;
    private GrabRedEnvelopesResponse response;

    public void setData(boolean finished, GrabRedEnvelopesResponse response) {
        this.finished = finished;
        this.response = response;
    }
}
