/*
 * Supplies P7VideoLayout seats to the base grid, four per row. It reads each seat's user id back
 * from the seat and forwards mic updates to the seat's updateMic.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.view.widget.dating.P7VideoLayout;

/**
 * Room body for the seven-person video mode: numbered seats after the anchor's.
 */
public class VideoP7RoomFragment extends RoomSeatsFragment {

    @Override
    protected int columnCount() {
        return 4;
    }

    @Override
    protected View createSeat(int index) {
        P7VideoLayout seat = new P7VideoLayout(getContext());
        // The seat's mic index equals its position, matching the base class's one seat per mic
        // order.
        seat.setMicIndex(index);
        return seat;
    }

    @Override
    protected String seatUserId(View seat) {
        return ((P7VideoLayout) seat).getUserId();
    }

    @Override
    protected void updateSeat(View seat, MicVO mic, int targetIndex, String targetUserId, MicCmd cmd, boolean force) {
        ((P7VideoLayout) seat).updateMic(mic, targetIndex, targetUserId, cmd, force);
    }
}
