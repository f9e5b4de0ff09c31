/*
 * A bottom dialog bound once, when its view is created, from the family given to setData. setData
 * must come before showing, since the name, notice and id are read without a check. Cancel only
 * closes.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ToFamilyResponse;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Recommends a family: its name and notice; the confirm button opens the family.
 */
public class RecommendFamilyDialog extends PlainBottomDialog {
    private ToFamilyResponse toFamilyResponse;

    public void setData(ToFamilyResponse toFamilyResponse) {
        this.toFamilyResponse = toFamilyResponse;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, toFamilyResponse.getName(), getString(R.string.family_look), null, v -> {
            dismiss();
            // The family page opens after this dialog closes, with no extra argument passed.
            FamilyDetailActivity.start(getContext(), toFamilyResponse.getFamilyId(), null);
        }, v -> dismiss(), toFamilyResponse.getNotice());
    }
}
