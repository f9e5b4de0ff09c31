/*
 * A BuyCoinActivity screen that overrides payEntryKey and initData, so it reads its entry from
 * "payEntry" and its products from the SuperChargeVO extra.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.response.SuperChargeVO;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

/**
 * The super first-charge offer that DialogHelper.startSuperFirstRechargeActivity opens: the
 * products of the offer under "superChargeVO", for the entry under "payEntry"; a pick opens the pay
 * dialog.
 */
public class SuperFirstRechargeDialog extends BuyCoinActivity {

    @Override
    protected String payEntryKey() {
        return "payEntry";
    }

    @Override
    public void initData() {
        // The "superChargeVO" extra must be present.
        showProducts(((SuperChargeVO) getIntent().getSerializableExtra("superChargeVO")).getProducts());
    }
}
