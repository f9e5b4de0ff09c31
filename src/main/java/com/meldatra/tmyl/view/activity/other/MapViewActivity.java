/*
 * Shows the "lat" and "lng" extras as text through the map_view_location format, latitude first; a
 * missing extra reads as 0, so a screen opened without them shows 0 for both.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Map screen for a shared location, given as the "lat" and "lng" extras. The map itself is a
 * renderer this build does not hold, so the screen shows the location's coordinates.
 */
public class MapViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_map_view);
        ((TextView) findViewById(R.id.screen_status)).setText(getString(R.string.map_view_location,
                getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0)));
    }
}
