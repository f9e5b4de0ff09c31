package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;

/**
 * The V9 bind-phone screen: the default one under this UI version.
 */
public class V9BindPhoneActivity extends BindPhoneActivity {
}
