package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The family management dialog: a plain dialog that shows what it is given; its buttons close it and call back the caller.
 */
public class FamilyManagementDialog extends BaseBottomDialog {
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
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, null, null, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        }, v -> {
            dismiss();
        });
    }
}
