package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;

/**
 * The V9 mobile-login screen: the default one under this UI version.
 */
public class V9LoginMobileActivity extends LoginMobileActivity {
}
