package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;

/**
 * The V5 real-name screen: the default one under this UI version.
 */
public class V5RealNameAuthActivity extends RealnameAuthActivity {
}
