package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;

/**
 * The V5 bind-phone screen: the default one under this UI version.
 */
public class V5BindPhoneActivity extends BindPhoneActivity {
}
