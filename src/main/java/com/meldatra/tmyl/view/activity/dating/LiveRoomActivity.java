package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The room screen that RoomManager opens with the "roomId", "inviteId" and "displayPreRoomLiveData"
 * extras.
 */
public class LiveRoomActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_live_room);
    }
}
