package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.mine.BindUpdatePhoneActivity;

/**
 * The V9 change-phone screen: the default one under this UI version.
 */
public class V9BindUpdatePhoneActivity extends BindUpdatePhoneActivity {
}
