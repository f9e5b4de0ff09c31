/*
 * Shows the room rank rule text in a bottom dialog titled with the rank rule; both header buttons
 * only close it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The rule of the room's ranks.
 */
public class RoomRankRuleDialog extends PlainBottomDialog {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.rank_rule), null, null, v -> dismiss(), v -> dismiss(), getString(R.string.rank_room_rule));
    }
}
