package com.meldatra.tmyl.view8.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;

/**
 * The V8 login-code screen: the default one under this UI version.
 */
public class V8LoginMobileCodeActivity extends LoginMobileCodeActivity {
}
