package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.user.LoginActivity;

/**
 * The V5 login screen: the default login screen under this UI version.
 */
public class V5LoginActivity extends LoginActivity {
}
