/*
 * Follows the same flow as the normal invite: the plain layout, a message set before showing, and
 * the shared bindInvite. Only the body text resource differs. Accepting closes the dialog and
 * enters the invite's room.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

/**
 * An invite into a private (locked 3-seat) room: shows the room; accepting enters it with the
 * invite's id.
 */
public class RoomInvitePrivateDialog extends BaseBottomDialog {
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
        // Passes the private text resource, so rid and mode fill that string's placeholders.
        RoomInviteNormalDialog.bindInvite(this, view, roomInvitePopupMessage, R.string.room_invite_private_text);
    }
}
