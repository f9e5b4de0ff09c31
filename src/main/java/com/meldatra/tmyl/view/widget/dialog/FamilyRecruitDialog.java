/*
 * Bottom dialog that shows a GetRedEnvelopeResponse: its title, then its name, its text and its
 * coins (formatted with family_envelope_coins) as body lines. Both buttons only dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A family's recruiting red envelope: its title, who sent it, its text and its coins; both buttons
 * close it.
 */
public class FamilyRecruitDialog extends PlainBottomDialog {
    private GetRedEnvelopeResponse response;

    /**
     * Must be set to a non-null value before the view is created, since onViewCreated reads it
     * without a check.
     */
    public void setData(GetRedEnvelopeResponse response) {
        this.response = response;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, response.getTitle(), null, null, v -> dismiss(), v -> dismiss(),
                response.getName(), response.getText(), getString(R.string.family_envelope_coins, response.getCoins()));
    }
}
