package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The family recruit dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyRecruitDialog extends PlainBottomDialog {
    private GetRedEnvelopeResponse response;

    public void setData(GetRedEnvelopeResponse response) {
        this.response = response;
    }
}
