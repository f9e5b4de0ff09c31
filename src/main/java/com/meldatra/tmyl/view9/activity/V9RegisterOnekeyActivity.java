package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;

/**
 * The V9 registration screen: the default one under this UI version.
 */
public class V9RegisterOnekeyActivity extends V2RegisterOnekeyActivity {
}
