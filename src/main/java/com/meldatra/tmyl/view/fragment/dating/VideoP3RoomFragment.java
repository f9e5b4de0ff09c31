package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.view.widget.dating.P3VideoLayout;

/**
 * Room body for the three-person video mode: the anchor's, the male and the female seat.
 */
public class VideoP3RoomFragment extends RoomSeatsFragment {

    @Override
    protected int columnCount() {
        return 3;
    }

    @Override
    protected View createSeat(int index) {
        P3VideoLayout seat = new P3VideoLayout(getContext());
        seat.setRole(index);
        return seat;
    }

    @Override
    protected String seatUserId(View seat) {
        return ((P3VideoLayout) seat).getUserId();
    }

    @Override
    protected void updateSeat(View seat, MicVO mic, int targetIndex, String targetUserId, MicCmd cmd, boolean force) {
        ((P3VideoLayout) seat).onMicUpdate(mic, targetIndex, targetUserId, cmd, force);
    }
}
