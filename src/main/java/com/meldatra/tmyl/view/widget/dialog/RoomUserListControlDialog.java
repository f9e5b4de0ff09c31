/*
 * Offers the owner or a manager three actions on one user: invite the user to a seat, open the
 * user's card for the current room, or kick the user. setData must run first, since the title is
 * the bare userId and the actions read userId and wheat when they fire.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.widget.dialog.base.RoomActionsDialog;

/**
 * What the owner or a manager can do with a user of the room's lists: bring the user up to the
 * seat (wheat) the user asked for, open the user's card, or kick the user out of the room.
 */
public class RoomUserListControlDialog extends RoomActionsDialog {
    private String userId;
    private Integer wheat;
    private Gender mBroadcaster;
    private int isAdmin;

    public void setData(String userId, Integer wheat, Gender mBroadcaster, int isAdmin) {
        this.userId = userId;
        this.wheat = wheat;
        this.mBroadcaster = mBroadcaster;
        this.isAdmin = isAdmin;
    }

    @Override
    protected CharSequence getTitle() {
        return userId;
    }

    @Override
    protected void addActions() {
        // wheat is read when the action fires, so a later setData changes which seat is used.
        addAction(getString(R.string.invite_mic_up), () -> RoomManager.getInstance().controlMic(null, wheat, userId, MicCmd.INVITE, toastErrors()));
        addAction(getString(R.string.room_user_card), () -> DialogHolder.getDialog().userCardDialog()
                .roomId(RoomManager.getInstance().getRoomInfo2().getId()).userId(userId).show(host.getSupportFragmentManager()));
        // The user is kicked from the current room with the false flag passed as it is, and
        // failures are toasted.
        addAction(getString(R.string.user_card_kick), () -> RoomManager.getInstance().kickRoom(null, userId, false, toastErrors()));
    }
}
