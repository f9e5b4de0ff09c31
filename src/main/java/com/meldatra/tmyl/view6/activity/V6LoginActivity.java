package com.meldatra.tmyl.view6.activity;

import com.meldatra.tmyl.view.activity.user.LoginActivity;

/**
 * The V6 login screen: the default login screen under this UI version.
 */
public class V6LoginActivity extends LoginActivity {
}
