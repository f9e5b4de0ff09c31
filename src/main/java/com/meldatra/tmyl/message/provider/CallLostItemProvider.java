/*
 * Renders missed or unanswered call messages in the chat list and supplies their summary text.
 * After rc_voip_item_callend is inflated, binding picks a bubble by direction. It then shows
 * either a single status line for sent messages or, for received ones, an invitation block whose
 * button gets a CallLostClickListener. Item clicks go through handleItemClick, which redials only
 * for sent messages. getSummarySpannable maps the media type to a string resource.
 */
package com.meldatra.tmyl.message.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.content.CallLostMessage;

import io.rong.calllib.RongCallCommon;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CallLostItemProvider extends BaseMessageItemProvider {

    /**
     * Returns early when the content or uiMessage is null, which leaves the reused views
     * unchanged.
     */
    protected void bindCallLostMessage(ViewHolder holder, ViewHolder parent, CallLostMessage callEndMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if(callEndMessage == null || uiMessage == null) {
            return;
        };
        RelativeLayout contentLayout = holder.getView(R.id.rc_item_text_msg_content);
        TextView textView = holder.getView(R.id.rc_item_callend_tv);

        LinearLayout container = holder.getView(R.id.rc_item_callend_target);
        TextView title = holder.getView(R.id.rc_item_callend_title);
        TextView content = holder.getView(R.id.rc_item_callend_content);
        TextView btn = holder.getView(R.id.rc_item_callend_btn);

        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            contentLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        RongCallCommon.CallMediaType mediaType = callEndMessage.getMediaType();

        // Video calls get the video icon; every other media type gets the audio icon.
        Drawable drawable = holder.getContext().getResources().getDrawable(mediaType.equals(RongCallCommon.CallMediaType.VIDEO) ? R.drawable.rc_voip_video_right2 :
                R.drawable.rc_voip_audio_right_cancel2);
        String statusResId = holder.getContext().getResources().getString(R.string.rc_voip_mo_no_response);
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set to
        // its intrinsic size first. Without this step the icon would have empty bounds and not
        // show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Sent messages show only the no-response status text with the icon, and the invitation
        // block is hidden.
        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            textView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            textView.setText(statusResId);
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            // The wording depends on the current user's gender from UserSession: FEMALE gets one
            // body text, and any other value gets the other.
            Gender gender = UserSession.getInstance().getUserInfo().getGender();

            if(mediaType.equals(RongCallCommon.CallMediaType.VIDEO)){
                title.setText("对方邀请你视频通话");
                content.setText(gender == Gender.FEMALE ? "和Ta视频通话，你将获得收益哦，赶快和Ta视频聊聊吧" : "想进一步了解Ta的话，就打个视频看看Ta甜甜的笑吧");
                btn.setText("视频通话");
            } else {
                title.setText("对方邀请你语音通话");
                content.setText(gender == Gender.FEMALE ? "和Ta语音通话，你将获得收益哦，赶快和Ta语音聊聊吧" : "听听Ta的声音，可以更深入的了解对方哦");
                btn.setText("语音通话");
            }

            btn.setCompoundDrawables(drawable, null, null, null);

            // A new listener is attached on every bind, so it always refers to the message this
            // holder currently shows.
            btn.setOnClickListener(new CallLostClickListener(this, uiMessage, callEndMessage));
        }

    }

    /**
     * Only sent messages redial on an item click, with AUDIO mapped to a voice call and anything
     * else to a video call; received messages rely on the button instead. The method returns true
     * in both cases, so the click is always reported as handled.
     */
    protected boolean handleItemClick(ViewHolder parent, CallLostMessage callLostMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if(uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            CallManager.getInstance().startSingleCall(parent.getContext(), uiMessage.getTargetId(),
                    callLostMessage.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? CallType.VOICE_CALL : CallType.VIDEO_CALL, CallSource.CHAT, false);
        }
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Accepts every CallLostMessage, including those flagged as destruct.
        return messageContent instanceof CallLostMessage;
    }

    /**
     * AUDIO selects the audio summary string, and any other media type selects the video one.
     */
    public Spannable getSummaryText(Context context, CallLostMessage data) {
        return data.getMediaType().equals(RongCallCommon.CallMediaType.AUDIO) ?
                new SpannableString(context.getString(R.string.rc_voip_message_audio)) :
                new SpannableString(context.getString(R.string.rc_voip_message_video));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder parent, ViewHolder holder, MessageContent content, UiMessage message, int position, List list, IViewProviderListener listener) {
        this.bindCallLostMessage(parent, holder, (CallLostMessage) content, message, position, list, listener);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_voip_item_callend, parent, false);
        return new ViewHolder(parent.getContext(), item);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        return getSummaryText(context, (CallLostMessage) messageContent);
    }

    @Override
    protected boolean onItemClick(ViewHolder parent, MessageContent content, UiMessage message, int position, List list, IViewProviderListener listener) {
        return handleItemClick(parent, (CallLostMessage) content, message, position, list, listener);
    }

}
