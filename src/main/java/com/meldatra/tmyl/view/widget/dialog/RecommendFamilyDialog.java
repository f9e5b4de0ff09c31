package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.ToFamilyResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The recommend family dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class RecommendFamilyDialog extends PlainBottomDialog {
    private ToFamilyResponse toFamilyResponse;

    public void setData(ToFamilyResponse toFamilyResponse) {
        this.toFamilyResponse = toFamilyResponse;
    }
}
