package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

/**
 * The V9 coin screen: the default one under this UI version.
 */
public class V9BuyCoinActivity extends BuyCoinActivity {
}
