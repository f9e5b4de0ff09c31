package com.meldatra.tmyl.view4.activity;

import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;

/**
 * The V4 registration screen: the default one under this UI version.
 */
public class V4RegisterOnekeyActivity extends V2RegisterOnekeyActivity {
}
