package com.meldatra.tmyl.view7.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;

/**
 * The V7 login-code screen: the default one under this UI version.
 */
public class V7LoginMobileCodeActivity extends LoginMobileCodeActivity {
}
