package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;

/**
 * The family management dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyManagementDialog extends PlainBottomDialog {
    private String userId;
    private FamilyRole myRole;
    private FamilyMemberVO familyMemberVO;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(String userId, FamilyRole myRole, FamilyMemberVO familyMemberVO, Callback callback) {
        this.userId = userId;
        this.myRole = myRole;
        this.familyMemberVO = familyMemberVO;
        this.callback = callback;
    }

    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
