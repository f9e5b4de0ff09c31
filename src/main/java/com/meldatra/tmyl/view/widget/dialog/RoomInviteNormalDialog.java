package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * An invite into a room that came as a popup message: the game role's invite text; accepting
 * enters the message's room with its invite id.
 */
public class RoomInviteNormalDialog extends PlainBottomDialog {
    private RoomInvitePopupMessage roomInvitePopupMessage;

    public void setMessage(RoomInvitePopupMessage roomInvitePopupMessage) {
        this.roomInvitePopupMessage = roomInvitePopupMessage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.dlg_room_invite_title), getString(R.string.invite_enter), null, v -> {
            dismiss();
            RoomManager.getInstance().enterRoom(getActivity(), roomInvitePopupMessage.getRid(), roomInvitePopupMessage.getId(), false);
        }, v -> dismiss(), roomInvitePopupMessage.getGameRole() != null ? roomInvitePopupMessage.getGameRole().getInviteDesc() : null);
    }
}
