/*
 * Renders call-invitation messages in the chat list and supplies their conversation summary text.
 * The framework inflates item_call_invitation through onCreateMessageContentViewHolder, then calls
 * bindMessageContentViewHolder, which casts the content and delegates to bindCallInvitationMsg.
 * isMessageViewType decides which messages reach this provider. Received invitations get a button
 * that starts a call back to the sender, while sent ones hide it. Item clicks are routed to
 * handleItemClick, which returns false.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.message.content.CallInvitationMsg;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.androidman.SuperButton;

public class CallInvitationItemProvider extends BaseMessageItemProvider {

    /**
     * Fills the tip, content and button from the message and styles them by direction. It returns
     * without touching the views when either the content or uiMessage is null, so the reused
     * holder then keeps whatever an earlier bind left in it.
     */
    protected void bindCallInvitationMsg(ViewHolder holder, ViewHolder parent, CallInvitationMsg callInvitationMsg, UiMessage uiMessage,
                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        if (callInvitationMsg == null || uiMessage == null) {
            return;
        }

        TextView textView1 = holder.getView(R.id.tv_msg_tip);
        TextView textView2 = holder.getView(R.id.tv_msg_content);
        SuperButton btnCall = holder.getView(R.id.btn_call);
        View view = holder.getView(R.id.view_divider);

        textView1.setText(callInvitationMsg.getTitle());
        textView2.setText(callInvitationMsg.getContent());
        // Sent invitations show only the tip and content in fixed colours. The listener is cleared
        // because holders are reused, and a listener bound earlier for a received invitation would
        // otherwise still start a call.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            textView1.setBackgroundColor(Color.parseColor("#1fd3d0"));
            textView1.setTextColor(Color.parseColor("#ffffff"));
            view.setVisibility(View.GONE);
            btnCall.setVisibility(View.GONE);
            btnCall.setOnClickListener(null);
        } else {
            textView1.setBackgroundColor(Color.parseColor("#ffffff"));
            textView1.setTextColor(Color.parseColor("#333333"));
            view.setVisibility(View.VISIBLE);
            btnCall.setVisibility(View.VISIBLE);
            btnCall.setText(callInvitationMsg.getButton());
            btnCall.setOnClickListener(v -> startCallFromInvitation(callInvitationMsg, v));
        }
    }

    /**
     * Starts the call through CallManager on the activity currently at the top of ActivityStack
     * rather than on the clicked view's context. The call targets the invitation's sender as given
     * by getFromUserId, with CallSource.CHAT. The view argument is not used.
     */
    private static void startCallFromInvitation(CallInvitationMsg callInvitationMsg, View v) {
        CallManager.getInstance().checkAndStartCall(ActivityStack.getInstance().currentActivity(), callInvitationMsg.getFromUserId(), CallSource.CHAT);
    }

    /**
     * Claims CallInvitationMsg content except messages flagged as destruct, so those are not
     * rendered by this provider.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CallInvitationMsg && !messageContent.isDestruct();
    }

    /**
     * Uses the title with newlines turned into spaces and cut to its first 100 characters; for
     * example, a 130-character title keeps characters 0 to 99. A null message or an empty title
     * yields the fixed fallback text instead.
     */
    public Spannable getSummaryText(Context context, CallInvitationMsg data) {
        if (data != null && !TextUtils.isEmpty(data.getTitle())) {
            StringBuilder builder = new StringBuilder();
            String content = data.getTitle();
            content = content.replace("\n", " ");
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }

            builder.append(content);
            return new SpannableString(AndroidEmoji.ensure(builder.toString()));
        } else {
            return new SpannableString("通话邀请");
        }
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder parent, ViewHolder holder, MessageContent content, UiMessage message, int position, List list, IViewProviderListener listener) {
        this.bindCallInvitationMsg(parent, holder, (CallInvitationMsg) content, message, position, list, listener);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_invitation, parent, false);
        return new ViewHolder(parent.getContext(), item);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        return getSummaryText(context, (CallInvitationMsg) messageContent);
    }

    @Override
    protected boolean onItemClick(ViewHolder parent, MessageContent content, UiMessage message, int position, List list, IViewProviderListener listener) {
        return handleItemClick(parent, (CallInvitationMsg) content, message, position, list, listener);
    }

    /**
     * Returns false, so a click on the item is not reported as handled here; a call is only
     * started by the button listener set in bindCallInvitationMsg.
     */
    protected boolean handleItemClick(ViewHolder parent, CallInvitationMsg clickableMsg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

}
