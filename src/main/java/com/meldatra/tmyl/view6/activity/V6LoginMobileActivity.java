package com.meldatra.tmyl.view6.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;

/**
 * The V6 mobile-login screen: the default one under this UI version.
 */
public class V6LoginMobileActivity extends LoginMobileActivity {
}
