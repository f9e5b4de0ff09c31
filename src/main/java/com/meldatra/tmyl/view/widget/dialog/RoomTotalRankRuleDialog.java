/*
 * Shows the rule text for one total rank, chosen by the RangeType passed as the "type" argument;
 * both header buttons close the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The rule of one of the site's total ranks (the "type" argument: income, expend or rooms).
 */
public class RoomTotalRankRuleDialog extends PlainBottomDialog {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RangeType type = (RangeType) getArguments().getSerializable("type");
        // INCOME and EXPEND each pick their own rule. Any other value, including a missing "type"
        // key read as null, falls back to the room rule.
        int rule = type == RangeType.INCOME ? R.string.rank_total_income_rule : type == RangeType.EXPEND ? R.string.rank_total_expend_rule : R.string.rank_total_room_rule;
        PlainViews.bind(view, getString(R.string.rank_rule), null, null, v -> dismiss(), v -> dismiss(), getString(rule));
    }
}
