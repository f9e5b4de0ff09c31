/*
 * Bottom dialog on the plain layout that shows a FamilyRecommend's join condition and a line
 * naming the recommended family. Confirm, labelled family_look, dismisses and opens
 * FamilyDetailActivity for that family's id; cancel only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyRecommend;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Shown when the user does not meet a family's join condition: the condition and the family the
 * server recommends instead; the confirm button opens that family.
 */
public class FamilyJoinConditionNotEnableDialog extends BaseBottomDialog {
    private FamilyRecommend familyRecommend;

    /**
     * Must be set with a non-null value before the view is created, because onViewCreated reads
     * the condition, name and id from it without a null check.
     */
    public void setData(FamilyRecommend familyRecommend) {
        this.familyRecommend = familyRecommend;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.dlg_family_join_condition_title), getString(R.string.family_look), null, v -> {
            dismiss();
            FamilyDetailActivity.start(getContext(), familyRecommend.getFamilyId(), null);
        }, v -> {
            dismiss();
        }, familyRecommend.getCondition(), getString(R.string.family_recommended, familyRecommend.getName()));
    }
}
