package com.meldatra.tmyl.view7.activity;

import com.meldatra.tmyl.view.activity.user.LoginActivity;

/**
 * The V7 login screen: the default login screen under this UI version.
 */
public class V7LoginActivity extends LoginActivity {
}
