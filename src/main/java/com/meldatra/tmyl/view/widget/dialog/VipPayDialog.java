package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The vip pay dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class VipPayDialog extends PlainBottomDialog {
    private PayEntry payEntry;
    private ListVipsResponse listVipsResponse;

    public void setData(PayEntry payEntry, ListVipsResponse listVipsResponse) {
        this.payEntry = payEntry;
        this.listVipsResponse = listVipsResponse;
    }
}
