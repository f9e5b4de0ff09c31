/*
 * Supplies P3VideoLayout seats to the base grid, three per row, and forwards each mic update to
 * its seat. After every showMics it shows the off-mic stream view only when the room manager
 * reports one available. That stream is released when the view is destroyed.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.widget.dating.P3VideoLayout;
import com.meldatra.tmyl.view.widget.video.LivelVideo;

/**
 * Room body for the three-person video mode: the anchor's, the male and the female seat. A listener
 * off the mic watches the room's pulled stream (LivelVideo) behind the seats, which P3VideoLayout
 * then leaves transparent.
 */
public class VideoP3RoomFragment extends RoomSeatsFragment {

    @Override
    protected int columnCount() {
        return 3;
    }

    @Override
    protected View createSeat(int index) {
        P3VideoLayout seat = new P3VideoLayout(getContext());
        // The seat's index doubles as its role, so seats 0, 1 and 2 take the three roles in
        // mic-list order.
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

    @Override
    public void showMics(String targetUserId, MicCmd cmd, boolean force) {
        super.showMics(targetUserId, cmd, force);
        // showMics can run before a view exists, so the stream toggle is guarded.
        if (getView() != null) {
            getView().findViewById(R.id.room_seats_stream).setVisibility(RoomManager.getInstance().isStreamAvailableOffMic() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        LivelVideo stream = getView() == null ? null : getView().findViewById(R.id.room_seats_stream);
        if (stream != null) {
            // Released before super so the stream view is still reachable through getView().
            stream.release();
        }
        super.onDestroyView();
    }
}
