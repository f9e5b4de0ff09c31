package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.mine.BindUpdatePhoneActivity;

/**
 * The V5 change-phone screen: the default one under this UI version.
 */
public class V5BindUpdatePhoneActivity extends BindUpdatePhoneActivity {
}
