package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;

/**
 * The V5 registration screen: the default one under this UI version.
 */
public class V5RegisterOnekeyActivity extends V2RegisterOnekeyActivity {
}
