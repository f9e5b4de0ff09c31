package com.meldatra.tmyl.view8.activity;

import com.meldatra.tmyl.view.activity.user.LoginActivity;

/**
 * The V8 login screen: the default login screen under this UI version.
 */
public class V8LoginActivity extends LoginActivity {
}
