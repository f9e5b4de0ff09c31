package com.meldatra.tmyl.view8.activity;

import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;

/**
 * The V8 registration screen: the default one under this UI version.
 */
public class V8RegisterOnekeyActivity extends V2RegisterOnekeyActivity {
}
