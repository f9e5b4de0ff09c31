package com.meldatra.tmyl.view5.activity;

import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;

/**
 * The V5 avatar verification screen: the default one under this UI version.
 */
public class V5HeadAuth1Activity extends HeadAuth1Activity {
}
