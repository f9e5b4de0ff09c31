package com.meldatra.tmyl.view8.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;

/**
 * The V8 mobile-login screen: the default one under this UI version.
 */
public class V8LoginMobileActivity extends LoginMobileActivity {
}
