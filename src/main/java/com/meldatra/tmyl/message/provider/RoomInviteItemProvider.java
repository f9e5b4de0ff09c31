/*
 * Renders room invite messages as a chat bubble holding the invite text. A tap enters the invited
 * room through RoomManager. Selection, view creation, binding and preview text follow the kit's
 * provider calls: isMessageViewType, onCreateMessageContentViewHolder,
 * bindMessageContentViewHolder, onItemClick and getSummarySpannable.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.message.content.RoomInviteMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Draws a RoomInviteMessage as a bubble with the invite text; a tap enters the room.
 */
public class RoomInviteItemProvider extends BaseMessageItemProvider<RoomInviteMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_room_invite_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RoomInviteMessage msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The bubble background goes on the TextView itself rather than on a wrapping view, so the
        // text and the bubble are the same view.
        TextView content = holder.getView(R.id.item_roominvite_content);
        // Both directions set a background so a reused holder never keeps the other side's bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            content.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            content.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        content.setText(msg.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RoomInviteMessage msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The room id comes from the message, and the holder's context is used to start the room.
        // The last two arguments are passed as null and false. Returning true marks the tap as
        // handled.
        RoomManager.getInstance().enterRoom(holder.getContext(), msg.getRoomId(), null, false);
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged isDestruct are not claimed, even when they are RoomInviteMessage.
        return messageContent instanceof RoomInviteMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, RoomInviteMessage msg) {
        // The preview is a fixed tag and does not include the room or the invite text.
        return new SpannableString("[房间邀请]");
    }
}
