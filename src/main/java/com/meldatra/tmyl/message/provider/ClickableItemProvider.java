/*
 * Renders ClickableMsg messages as text bubbles and turns a tap on them into an in-app action.
 * Binding sets the bubble by direction and then sets the text. onItemClick casts the content and
 * passes it to handleItemClick, which dispatches on the message's action to a profile page, a
 * conversation, a voice call, phone binding or profile editing. getSummarySpannable builds the
 * conversation preview from the same text.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.message.content.ClickableMsg;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ClickableItemProvider extends BaseMessageItemProvider {

    /**
     * Text is set only when it is non-null, so a null text leaves whatever an earlier bound
     * message put into the reused view.
     */
    protected void bindClickableMsg(ViewHolder holder, ViewHolder parent, ClickableMsg clickableMsg, UiMessage uiMessage,
                                                   int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        TextView textView = holder.getView(R.id.rc_text);

        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            textView.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            textView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        if (clickableMsg.getText()!=null) {
            textView.setText(clickableMsg.getText());
        }
    }

    protected boolean handleItemClick(ViewHolder parent, ClickableMsg clickableMsg, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Each case takes its target id from the message, while the chat case picks its source
        // from the current conversation. Actions without a case do nothing, and the method returns
        // true either way.
        switch (clickableMsg.getAction()) {
            case USER_PAGE:
                HybridNavigator.openPersonHome(parent.getContext(), false, clickableMsg.getTargetId(), -1);
                break;
            case CHAT:
                // When the current conversation's target id equals "40000", the opened chat is
                // tagged CONNECTION_HELPER; otherwise it is tagged CLICK_MSG.
                RongCloudManager.getInstance().openConversation(parent.getContext(), uiMessage.getConversationType(), clickableMsg.getTargetId(),
                        TextUtils.equals(uiMessage.getTargetId(), "40000") ? ChatSource.CONNECTION_HELPER : ChatSource.CLICK_MSG);
                break;
            case MAKE_CALL:
                // MAKE_CALL always places a voice call, never a video call.
                CallManager.getInstance().startSingleCall(parent.getContext(), clickableMsg.getTargetId(),
                        CallType.VOICE_CALL, CallSource.CLICK_ABLE_MSG, false);
                break;
            case BIND_PHONE_NUM:
                BindPhoneActivity.start(parent.getContext());
                break;
            case EDIT_PROFILE:
                MyInfoActivity.start(parent.getContext());
                break;
        }
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Excludes ClickableMsg content flagged as destruct.
        return messageContent instanceof ClickableMsg && !messageContent.isDestruct();
    }

    /**
     * Newlines become spaces and the text is cut to 100 characters; for example, 250 characters
     * keep the first 100. Null or empty text gives an empty summary.
     */
    public Spannable getSummaryText(Context context, ClickableMsg data) {
        if (data != null && !TextUtils.isEmpty(data.getText())) {
            StringBuilder builder = new StringBuilder();
            String content = data.getText();
            content = content.replace("\n", " ");
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }

            builder.append(content);
            return new SpannableString(AndroidEmoji.ensure(builder.toString()));
        } else {
            return new SpannableString("");
        }
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder parent, ViewHolder holder, MessageContent content, UiMessage message, int position, List list, IViewProviderListener listener) {
        this.bindClickableMsg(parent, holder, (ClickableMsg) content, message, position, list, listener);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Reuses the text message layout, in which rc_text is the only view bound.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), item);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        return getSummaryText(context, (ClickableMsg) messageContent);
    }

    @Override
    protected boolean onItemClick(ViewHolder parent, MessageContent content, UiMessage message, int position, List list, IViewProviderListener listener) {
        return handleItemClick(parent, (ClickableMsg) content, message, position, list, listener);
    }

}
