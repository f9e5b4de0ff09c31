package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackBottomDialog;

/**
 * The family apply setting dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyApplySettingDialog extends PlainCallbackBottomDialog {
    private String familyId;
    private FamilyJumpSetResponse familyJumpSetResponse;

    public void setData(String familyId, FamilyJumpSetResponse familyJumpSetResponse) {
        this.familyId = familyId;
        this.familyJumpSetResponse = familyJumpSetResponse;
    }
}
