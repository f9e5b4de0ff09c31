package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The family rank explain dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyRankExplainDialog extends PlainBottomDialog {
    private FamilyRankExplainResponse response;

    public void setData(FamilyRankExplainResponse response) {
        this.response = response;
    }
}
