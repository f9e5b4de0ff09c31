package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.mine.CertificationCenterActivity;

/**
 * The V9 certification centre: the default one under this UI version.
 */
public class V9CertificationCenterActivity extends CertificationCenterActivity {
}
