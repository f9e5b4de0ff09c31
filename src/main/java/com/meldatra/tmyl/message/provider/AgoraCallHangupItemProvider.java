/*
 * Renders call-ended messages in the chat UI kit's conversation list and supplies their summary
 * text. The kit selects this provider through isMessageViewType, inflates the item layout in
 * onCreateMessageContentViewHolder, and then calls bindMessageContentViewHolder, which casts the
 * content and passes it to fillCallHangupView. Clicks and summaries are forwarded the same way.
 * Sent messages show one line with the call length or end reason beside a voice or video icon.
 * Received messages show a card with a title, a text and a button that starts a new call to the
 * conversation's target, and tapping a sent item also calls the other party again.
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
import com.meldatra.tmyl.message.content.call.AgoraCallHangupMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class AgoraCallHangupItemProvider extends BaseMessageItemProvider {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, MessageContent messageContent, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        // The cast depends on isMessageViewType having matched only AgoraCallHangupMessage for
        // this provider.
        fillCallHangupView(viewHolder, viewHolder1, (AgoraCallHangupMessage)messageContent, uiMessage, i, list, iViewProviderListener);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        return buildSummary(context, (AgoraCallHangupMessage)messageContent);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent data, UiMessage message, int messagePosition, List messageList, IViewProviderListener clickListener) {
        return handleCallItemClick(holder, (AgoraCallHangupMessage)data, message, messagePosition, messageList, clickListener);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_voip_item_callend, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    protected void fillCallHangupView(ViewHolder holder, ViewHolder parentHolder, AgoraCallHangupMessage callEndMessage, UiMessage msg, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // If the content or the message is null, nothing is set, and the recycled views keep
        // whatever they showed last.
        if (callEndMessage != null && msg != null) {
            RelativeLayout messageContent = (RelativeLayout) holder.getView(R.id.rc_item_text_msg_content);
            TextView callEndContent = (TextView) holder.getView(R.id.rc_item_callend_tv);
            LinearLayout callEndTarget = (LinearLayout) holder.getView(R.id.rc_item_callend_target);
            TextView callEndtitle = (TextView) holder.getView(R.id.rc_item_callend_title);
            TextView callEndDes = (TextView) holder.getView(R.id.rc_item_callend_content);
            TextView btncallEnd = (TextView) holder.getView(R.id.rc_item_callend_btn);
            if (msg.getMessageDirection() == Message.MessageDirection.SEND) {
                messageContent.setBackgroundResource(R.drawable.rc_ic_bubble_right);
            } else {
                messageContent.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            }
            CallType mediaType = callEndMessage.getCallType();
            String clength = "";
            int time_int = callEndMessage.getDuration();
            // A positive duration is shown as the localized prefix followed by h:mm:ss from one
            // hour upward, or by mm:ss below that. For example, 3725 s gives 1:02:05 and 125 s
            // gives 02:05. A duration of zero or less shows the end reason's description instead.
            if (time_int > 0) {
                String mtime = holder.getContext().getResources().getString(R.string.rc_voip_call_time_length);
                if (time_int >= 60 * 60) {
                    String time1 = String.format("%d:%02d:%02d", time_int / 3600, time_int % 3600 / 60, time_int % 60);
                    clength = mtime + time1;
                } else {
                    String time1 = String.format("%02d:%02d", time_int % 3600 / 60, time_int % 60);
                    clength = mtime + time1;
                }

            } else {
                clength = callEndMessage.getReason().getDesc();
            }
            // The icon is a video icon for video calls and an audio icon for every other type.
            // Bounds must be set here because setCompoundDrawables draws the drawable at its
            // current bounds.
            Drawable startDrawable = holder.getContext().getResources().getDrawable(mediaType == CallType.VIDEO_CALL ?
                    R.drawable.rc_voip_video_right2 : R.drawable.rc_voip_audio_right_cancel2);
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());

            // Both branches set the visibility of both views explicitly, because a recycled holder
            // may last have shown the other layout.
            if (msg.getMessageDirection() == Message.MessageDirection.SEND) {
                callEndContent.setVisibility(View.VISIBLE);
                callEndTarget.setVisibility(View.GONE);
                callEndContent.setText(clength);
                callEndContent.setCompoundDrawables(startDrawable, null, null, null);
            } else {
                callEndContent.setVisibility(View.GONE);
                callEndTarget.setVisibility(View.VISIBLE);
                btncallEnd.setText(mediaType == CallType.VIDEO_CALL ? "视频通话" : "语音通话");
                // A received call with a positive duration counts as a finished call. Otherwise it
                // is treated as an invitation the user did not take.
                if (time_int > 0) {
                    callEndtitle.setText(mediaType == CallType.VIDEO_CALL ? "视频通话结束" : "语音通话结束");
                    callEndDes.setText(clength);
                } else {
                    // The session user's gender decides the prompt: female users see the earnings
                    // line and others see the get-to-know prompt.
                    Gender gender = UserSession.getInstance().getUserInfo().getGender();
                    if (mediaType == CallType.VIDEO_CALL) {
                        callEndtitle.setText("对方邀请你视频通话");
                        callEndDes.setText(gender == Gender.FEMALE ? "和Ta视频通话，你将获得收益哦，赶快和Ta视频聊聊吧" : "想进一步了解Ta的话，就打个视频看看Ta甜甜的笑吧");
                    } else {
                        callEndtitle.setText("对方邀请你语音通话");
                        callEndDes.setText(gender == Gender.FEMALE ? "和Ta语音通话，你将获得收益哦，赶快和Ta语音聊聊吧" : "听听Ta的声音，可以更深入的了解对方哦");
                    }
                }
                btncallEnd.setCompoundDrawables(startDrawable,
                        null, null, null);
                // The listener is replaced on every bind, so it always captures this message's
                // target id and call type.
                btncallEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallManager.getInstance().startSingleCall(holder.getContext(), msg.getTargetId(), callEndMessage.getCallType(),
                                CallSource.CHAT, false);
                    }
                });
            }

        }
    }

    /**
     * Tapping a sent item places the same type of call to the target again. Both branches return
     * true, so the click is always consumed.
     */
    protected boolean handleCallItemClick(ViewHolder holder, AgoraCallHangupMessage callEndMessage, UiMessage msg, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (msg.getMessageDirection() == Message.MessageDirection.SEND) {
            CallManager.getInstance().startSingleCall(holder.getContext(), msg.getTargetId(), callEndMessage.getCallType(),
                    CallSource.CHAT, false);
            return true;
        } else {
            return true;
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AgoraCallHangupMessage;
    }

    /**
     * VOICE_CALL maps to the audio summary string, and any other type maps to the video summary
     * string.
     */
    public Spannable buildSummary(Context mContext, AgoraCallHangupMessage callEndMessage) {
        CallType mediaType = callEndMessage.getCallType();
        Spannable spannableValue;
        if (mediaType == CallType.VOICE_CALL) {
            spannableValue = new SpannableString(mContext.getString(R.string.rc_voip_message_audio));
        } else {
            spannableValue = new SpannableString(mContext.getString(R.string.rc_voip_message_video));
        }
        return spannableValue;
    }

}
