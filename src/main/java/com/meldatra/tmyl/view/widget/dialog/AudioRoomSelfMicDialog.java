/*
 * Builds the action list for the user's own seat from its MicState. A HOLD seat offers closing the
 * mic with FORBID, a CLOSE seat offers reopening it with UN_FORBID, and any other state offers
 * neither. Leaving the seat is always offered. Each action goes through RoomManager, with
 * toastErrors reporting failures.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.widget.dialog.base.RoomActionsDialog;

/**
 * The user's own seat in a voice room: mute or unmute the mic (a mic the owner forbade stays
 * forbidden), or leave the seat.
 */
public class AudioRoomSelfMicDialog extends RoomActionsDialog {
    private MicVO mineMic;

    /**
     * Must be set before the title and actions are built, because both read it.
     */
    public void setMineMic(MicVO mineMic) {
        this.mineMic = mineMic;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.room_my_mic, mineMic.getMicPos());
    }

    @Override
    protected void addActions() {
        String selfId = UserSession.getInstance().getUserInfo().getId();
        // valueOf throws if the state string names no MicState.
        MicState state = MicState.valueOf(mineMic.getState());
        if (state == MicState.HOLD) {
            addAction(getString(R.string.room_mic_close), () -> RoomManager.getInstance().controlMic(null, mineMic.getMicPos(), selfId, MicCmd.FORBID, toastErrors()));
        } else if (state == MicState.CLOSE) {
            addAction(getString(R.string.room_mic_open), () -> RoomManager.getInstance().controlMic(null, mineMic.getMicPos(), selfId, MicCmd.UN_FORBID, toastErrors()));
        }
        addAction(getString(R.string.room_mic_down), () -> RoomManager.getInstance().leaveMic(toastErrors()));
    }
}
