/*
 * Binds a plain sheet whose first action sends the user to the VIP purchase screen and whose
 * second action only closes it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Tells the user that the setting needs the party VIP; becoming one opens the party VIP purchase.
 */
public class BecomePartyVipDialog extends PlainBottomDialog {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first handler starts the purchase screen with the user-centre pay entry and then
        // dismisses the sheet; the second handler only dismisses.
        PlainViews.bind(view, getString(R.string.party_vip_title), getString(R.string.party_vip_become), null, v -> {
            V3BuyVipActivity.start(getActivity(), PayEntry.USER_CENTER);
            dismiss();
        }, v -> dismiss(), getString(R.string.party_vip_text));
    }
}
