package com.meldatra.tmyl.view7.activity;

import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;

/**
 * The V7 registration screen: the default one under this UI version.
 */
public class V7RegisterOnekeyActivity extends V2RegisterOnekeyActivity {
}
