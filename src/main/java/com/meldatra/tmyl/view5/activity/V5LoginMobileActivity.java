package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;

/**
 * The V5 mobile-login screen: the default one under this UI version.
 */
public class V5LoginMobileActivity extends LoginMobileActivity {
}
