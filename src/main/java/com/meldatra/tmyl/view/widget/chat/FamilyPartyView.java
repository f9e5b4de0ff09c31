/*
 * Builds a padded, colored text button in code; a tap enters whatever room id setRoomId stored
 * last and does nothing while none is set.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;

/**
 * Entry to the family owner's party room: a tap enters the room last set.
 */
public class FamilyPartyView extends AppCompatTextView {
    private String roomId;

    public FamilyPartyView(Context context) {
        super(context);
        // 8 dp is converted to pixels so the padding scales with screen density.
        int padding = DisplayUtils.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_accent));
        setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
        setText(R.string.widgets_family_party);
        setOnClickListener(v -> {
            // isEmpty covers both null and an empty id, so a tap before setRoomId is ignored.
            if (!TextUtils.isEmpty(roomId)) {
                RoomManager.getInstance().enterRoom(getContext(), roomId, null, false);
            }
        });
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
