/*
 * Renders group gift messages in the IM kit's conversation list. The kit calls isMessageViewType
 * to pick this provider, then onCreateMessageContentViewHolder to build the content view once per
 * holder, then bindMessageContentViewHolder each time a message is shown in that holder.
 * getSummarySpannable supplies the preview text used outside the chat. A tap goes to onItemClick,
 * which opens the gift info dialog over the activity on top of the stack.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.message.content.GroupGiftMsg;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Draws a GroupGiftMsg as a bubble with the gift's picture and name; a tap shows the gift's details.
 */
public class GroupGiftItemProvider extends BaseMessageItemProvider<GroupGiftMsg> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the kit's list attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_gift_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GroupGiftMsg msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        View content = holder.getView(R.id.item_groupgift_content);
        // Holders are reused across messages, so the background is set on both branches. Sent
        // messages take the right bubble and received ones the left; setting only one would leave
        // a stale bubble from an earlier message.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            content.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            content.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        ImageLoadUtils.loadImage(msg.getGiftImgUrl(), (ImageView) holder.getView(R.id.item_groupgift_pic));
        TextView name = holder.getView(R.id.item_groupgift_name);
        name.setText(msg.getGiftName());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GroupGiftMsg msg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The dialog is shown on ActivityStack's current activity, not on the holder's context. It
        // is given the message, its conversation type and the picture URL. Returning true marks
        // the tap as handled.
        DialogHolder.getDialog().showGroupGiftInfoDialog(ActivityStack.getInstance().currentActivity(), msg, uiMessage.getConversationType(), msg.getGiftImgUrl());
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // A message flagged isDestruct is not claimed here, even when it is a GroupGiftMsg.
        return messageContent instanceof GroupGiftMsg && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupGiftMsg msg) {
        // The preview is a fixed bracketed tag followed by the gift name.
        return new SpannableString("[礼物]" + msg.getGiftName());
    }
}
