package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * Voice room ranking screen, opened from an advert.
 */
public class VoiceRoomRankActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_voice_room_rank);
    }
}
