/*
 * An activity that reuses BuyCoinActivity's product screen, supplying its own pay-entry extra key
 * and taking its product list from the launch intent.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.CoinNotEnoughResponse;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

/**
 * The coin products offered when coins ran out, as DialogHelper.startBuyCoinActivity hands them
 * under "data" (the paid popup's products), for the entry under "payEntry"; a pick opens the pay
 * dialog.
 */
public class BuyCoinDialog extends BuyCoinActivity {

    @Override
    protected String payEntryKey() {
        return "payEntry";
    }

    @Override
    public void initData() {
        // The intent must carry a CoinNotEnoughResponse with a paid popup under "data"; nothing
        // here checks for null along that chain.
        showProducts(((CoinNotEnoughResponse) getIntent().getSerializableExtra("data")).getUserPaidPopup().getProducts());
    }
}
