/*
 * Reads the current room from RoomManager each time it starts and fills the plain layout with the
 * creator's nickname and a price line. It must only be shown while RoomManager holds room info,
 * because the result of getRoomInfo2 is dereferenced without a check.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.view.widget.dialog.base.PlainDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The guest's link mic in a private (LOCK_3P) room: it shows the host and the private date's price
 * per minute; its confirm ends the link (leaves the mic), its cancel keeps it.
 */
public class PrivateRoomLinkMicDialog extends PlainDialog {
    public PrivateRoomLinkMicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RoomInfoResponse room = RoomManager.getInstance().getRoomInfo2();
        // The price is nullable. Without a price the price line is passed as null, and the
        // nickname is null when the room has no creator. For example, a price of 30 becomes
        // price_of_privatedate formatted with 30.
        Integer price = room.getJoinMikePrice();
        PlainViews.bind(getWindow().getDecorView(), getContext().getString(R.string.private_link_mic_title), getContext().getString(R.string.private_link_mic_end),
                null, v -> {
                    dismiss();
                    // Leaving the mic passes no callback, so no result of that call reaches this
                    // dialog.
                    RoomManager.getInstance().leaveMic(null);
                }, v -> dismiss(), room.getCreator() != null ? room.getCreator().getNickname() : null,
                price != null ? getContext().getString(R.string.price_of_privatedate, price) : null);
    }
}
