package com.meldatra.tmyl.view6.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;

/**
 * The V6 login-code screen: the default one under this UI version.
 */
public class V6LoginMobileCodeActivity extends LoginMobileCodeActivity {
}
