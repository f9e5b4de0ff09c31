package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;

/**
 * The V9 login-code screen: the default one under this UI version.
 */
public class V9LoginMobileCodeActivity extends LoginMobileCodeActivity {
}
