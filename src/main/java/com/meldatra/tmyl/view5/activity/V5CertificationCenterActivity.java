package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.mine.CertificationCenterActivity;

/**
 * The V5 certification centre: the default one under this UI version.
 */
public class V5CertificationCenterActivity extends CertificationCenterActivity {
}
