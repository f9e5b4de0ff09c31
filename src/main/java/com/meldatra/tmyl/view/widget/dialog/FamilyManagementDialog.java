/*
 * Bottom dialog for one family member that shows the member's nickname and role name, with a
 * confirm button labelled family_give that only the patriarch sees. Confirm dismisses and then
 * calls onConfirmClick, which here only notifies the callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Manages a family member: shows the member and the member's role; the patriarch hands the family
 * to the member with the confirm button, which calls back the caller.
 */
public class FamilyManagementDialog extends PlainBottomDialog {
    private String userId;
    private FamilyRole myRole;
    private FamilyMemberVO familyMemberVO;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    /**
     * Call this before the view is created. familyMemberVO must not be null, because onViewCreated
     * reads it directly, and myRole decides whether confirm is shown.
     */
    public void setData(String userId, FamilyRole myRole, FamilyMemberVO familyMemberVO, Callback callback) {
        this.userId = userId;
        this.myRole = myRole;
        this.familyMemberVO = familyMemberVO;
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.family_manage), getString(R.string.family_give), null, v -> {
            dismiss();
            onConfirmClick();
        }, v -> dismiss(), familyMemberVO.getNickName(), FamilyDetailActivity.roleName(getContext(), familyMemberVO.getRole()));
        // Visibility is set after bind, so it overrides whatever bind did to the confirm view;
        // every role other than PATRIARCH hides it.
        view.findViewById(R.id.plain_confirm).setVisibility(myRole == FamilyRole.PATRIARCH ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
