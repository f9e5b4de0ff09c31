package com.meldatra.tmyl.view7.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;

/**
 * The V7 mobile-login screen: the default one under this UI version.
 */
public class V7LoginMobileActivity extends LoginMobileActivity {
}
