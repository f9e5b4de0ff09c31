/*
 * Builds a grid of seat views from the current room's mic list and keeps it in step with mic
 * changes. onViewCreated drops old seats, sets the subclass's column count and draws once with
 * force. Later mic messages call showMics with the user and command they name. Seats are created
 * as the mic list grows and are never removed here. Subclasses decide how a seat is made, which
 * user it holds and how it is updated.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.lib.util.DisplayUtils;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.presenter.RoomPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The seats of a room mode: one seat view per mic of the current room, fed the room's mic list
 * and the change that a mic message names. Its presenter is the room's (RoomPresenter).
 */
public abstract class RoomSeatsFragment extends BaseMvpFragment<RoomPresenter> {
    /**
     * Position i holds the seat for mic i; the list is protected so subclasses can reach the
     * seats.
     */
    protected final List<View> seats = new ArrayList<>();
    private GridLayout grid;

    @Override
    protected RoomPresenter createPresenter() {
        return new RoomPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_seats;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        grid = view.findViewById(R.id.room_seats_grid);
        // Each view creation brings a new grid, so seat views from an earlier view are dropped
        // before indexing restarts at 0.
        seats.clear();
        grid.setColumnCount(columnCount());
        // A null target and command with force set means a full redraw of every seat.
        showMics(null, null, true);
    }

    protected abstract int columnCount();

    protected abstract View createSeat(int index);

    protected abstract String seatUserId(View seat);

    protected abstract void updateSeat(View seat, MicVO mic, int targetIndex, String targetUserId, MicCmd cmd, boolean force);

    /**
     * Shows the room's mic list on the seats. targetUserId and cmd are the change of a mic message
     * (null when there is none); force rebinds every seated user's video.
     */
    public void showMics(String targetUserId, MicCmd cmd, boolean force) {
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
        // Does nothing before the view exists, or while the room or its mic list is missing.
        if (grid == null || room == null || room.getMicList() == null) {
            return;
        }
        List<MicVO> mics = room.getMicList();
        // Computed once before the loop, so every seat, including one created in this pass, sees
        // the same target index.
        int target = targetIndex(targetUserId);
        for (int i = 0; i < mics.size(); i++) {
            // Seats grow one at a time as the mic list outgrows them; with 9 mics and 7 seats,
            // seats 7 and 8 are created here.
            if (i == seats.size()) {
                View seat = createSeat(i);
                // With undefined row and column, the grid places seats in order. A column weight
                // of 1 with width 0 splits each row evenly, and the height is fixed at 120dp.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                params.height = DisplayUtils.dp2px(getContext(), 120);
                seats.add(seat);
                grid.addView(seat, params);
            }
            updateSeat(seats.get(i), mics.get(i), target, targetUserId, cmd, force);
        }
    }

    /**
     * The seat the change is about: where the user sits now, else where the user sat (a user who
     * went down is no longer in the list).
     */
    private int targetIndex(String userId) {
        // The room manager's current index is tried first; a null user gives -1 straight away.
        int index = userId == null ? -1 : RoomManager.getInstance().getMicIndex(userId);
        // When the manager has no index, the seats' stored user ids are scanned to find where the
        // user sat; the result stays -1 if no seat matches.
        for (int i = 0; index < 0 && userId != null && i < seats.size(); i++) {
            if (userId.equals(seatUserId(seats.get(i)))) {
                index = i;
            }
        }
        return index;
    }
}
