package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.user.LoginActivity;

/**
 * The V9 login screen: the default login screen under this UI version.
 */
public class V9LoginActivity extends LoginActivity {
}
