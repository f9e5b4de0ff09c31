package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;

/**
 * The V9 real-name screen: the default one under this UI version.
 */
public class V9RealnameAuthActivity extends RealnameAuthActivity {
}
