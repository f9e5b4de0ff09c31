/*
 * Reuses BuyCoinActivity's coin screen as an activity but does not load coins itself. It shows the
 * list passed in its intent.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

/**
 * The recharge centre that DialogHelper.startRechargeCenterDiamondActivity opens: the coin list it
 * was handed under "listCoinsResponse", for the entry under "payEntry"; a pick opens the pay dialog.
 */
public class RechargeCenterDiamondDialog extends BuyCoinActivity {

    @Override
    protected String payEntryKey() {
        // The base class reads the pay entry from the intent under this key.
        return "payEntry";
    }

    @Override
    public void initData() {
        // The launcher must put this extra, because it is cast straight to ListCoinsResponse.
        showCoins((ListCoinsResponse) getIntent().getSerializableExtra("listCoinsResponse"));
    }
}
