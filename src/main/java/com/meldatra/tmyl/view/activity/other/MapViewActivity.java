package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Map screen for a shared location, given as the "lat" and "lng" extras.
 */
public class MapViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_map_view);
    }
}
