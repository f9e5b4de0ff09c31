package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;

/**
 * The V5 login-code screen: the default one under this UI version.
 */
public class V5LoginMobileCodeActivity extends LoginMobileCodeActivity {
}
