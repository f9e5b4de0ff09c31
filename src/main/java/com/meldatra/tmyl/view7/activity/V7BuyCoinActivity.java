package com.meldatra.tmyl.view7.activity;

import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

/**
 * The V7 coin screen: the default one under this UI version.
 */
public class V7BuyCoinActivity extends BuyCoinActivity {
}
