package com.meldatra.tmyl.view6.activity;

import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;

/**
 * The V6 registration screen: the default one under this UI version.
 */
public class V6RegisterOnekeyActivity extends V2RegisterOnekeyActivity {
}
