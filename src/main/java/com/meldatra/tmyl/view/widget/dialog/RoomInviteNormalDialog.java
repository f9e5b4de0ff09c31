/*
 * A bottom dialog on the shared plain layout. Its content is filled by the static bindInvite,
 * which the private invite dialog also calls with its own text. setMessage must run before
 * showing, since the invite is read without a check.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * An invite into a chat room (an open 3-seat or a multi-seat room): shows the room and its mode;
 * accepting enters the room with the invite's id.
 */
public class RoomInviteNormalDialog extends BaseBottomDialog {
    private RoomInvitePopupMessage roomInvitePopupMessage;

    public void setMessage(RoomInvitePopupMessage roomInvitePopupMessage) {
        this.roomInvitePopupMessage = roomInvitePopupMessage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindInvite(this, view, roomInvitePopupMessage, R.string.room_invite_normal_text);
    }

    /** Shows the invite with that text; accepting enters its room as the invited guest. */
    static void bindInvite(BaseBottomDialog dialog, View view, RoomInvitePopupMessage invite, int text) {
        // The title and the enter label are fixed, and only the body text varies between callers.
        PlainViews.bind(view, dialog.getString(R.string.dlg_room_invite_title), dialog.getString(R.string.room_invite_enter), null, v -> {
            dialog.dismiss();
            // The dialog closes first, and then the room is entered with the invite's rid, its id
            // and false.
            RoomManager.getInstance().enterRoom(dialog.getActivity(), invite.getRid(), invite.getId(), false);
        }, v -> dialog.dismiss(), dialog.getString(text, invite.getRid(), String.valueOf(invite.getMode())));
    }
}
