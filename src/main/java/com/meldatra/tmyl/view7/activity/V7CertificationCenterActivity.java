package com.meldatra.tmyl.view7.activity;

import com.meldatra.tmyl.view.activity.mine.CertificationCenterActivity;

/**
 * The V7 certification centre: the default one under this UI version.
 */
public class V7CertificationCenterActivity extends CertificationCenterActivity {
}
