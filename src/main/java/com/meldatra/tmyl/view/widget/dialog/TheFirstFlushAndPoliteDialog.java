/*
 * A BuyCoinActivity screen that overrides its hooks to read the entry from "payEntry" and a single
 * product from "coinProductVO"; TheFirstFlushAndPolite2Dialog inherits both unchanged.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.bean.vo.CoinProductVO;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

import java.util.Collections;

/**
 * The first-charge offer that DialogHelper.startFirstFlushActivity opens: the product under
 * "coinProductVO", for the entry under "payEntry"; a pick opens the pay dialog.
 */
public class TheFirstFlushAndPoliteDialog extends BuyCoinActivity {

    @Override
    protected String payEntryKey() {
        return "payEntry";
    }

    @Override
    public void initData() {
        // The one product is wrapped in a one-element list, the form showProducts is given here.
        showProducts(Collections.singletonList((CoinProductVO) getIntent().getSerializableExtra("coinProductVO")));
    }
}
