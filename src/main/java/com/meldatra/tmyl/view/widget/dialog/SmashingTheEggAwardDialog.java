/*
 * Binds the award title with both buttons closing, then lets LuckyDrawDialog's loadSmashEgg fill
 * the pool; unlike TwistedEggMachineDialog it has no draw button, so it only shows.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.LuckyDrawDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The egg machine's award pool: the gifts an egg may give, its price and the latest winners.
 */
public class SmashingTheEggAwardDialog extends LuckyDrawDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.luckydraw_awards), null, null, v -> dismiss(), v -> dismiss());
        loadSmashEgg();
    }
}
