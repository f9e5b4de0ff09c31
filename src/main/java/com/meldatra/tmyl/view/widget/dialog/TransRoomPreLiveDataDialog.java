package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The trans room pre live data dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class TransRoomPreLiveDataDialog extends PlainBottomDialog {
    private LiveEndInfoResponse liveEndInfoResponse;

    public void setData(LiveEndInfoResponse liveEndInfoResponse) {
        this.liveEndInfoResponse = liveEndInfoResponse;
    }
}
