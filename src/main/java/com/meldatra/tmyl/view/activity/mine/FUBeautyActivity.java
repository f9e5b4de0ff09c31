/*
 * Only hosts the beauty control panel. Its changes go straight to the listener that PlayerLoader's
 * beauty module supplies, so the settings act on that shared module and not on any state of this
 * screen.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.faceunity.ui.control.BeautyControlView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.PlayerLoader;

/**
 * Beauty settings screen, opened from the mine page: the beauty panel, handed the beauty module's
 * control listener as the open-room screen's panel is.
 */
public class FUBeautyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fu_beauty;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_fu_beauty);
        ((BeautyControlView) findViewById(R.id.fu_beauty_view))
                .setOnFUControlListener(PlayerLoader.getInstance().getBeautyModule().getBeautyControlListener());
    }
}
