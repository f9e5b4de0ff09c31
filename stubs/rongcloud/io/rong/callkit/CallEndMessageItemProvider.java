// Stand-in for RongCloud CallKit's CallEndMessageItemProvider: shows a call summary (CallSTerminateMessage)
// in the message list; a tap calls the other party again through call(..).
package io.rong.callkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class CallEndMessageItemProvider extends BaseMessageItemProvider<CallSTerminateMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 12, 24, 12);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CallSTerminateMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        String text = getSummarySpannable(holder.getContext(), message).toString();
        if (message.getDuration() > 0) {
            long seconds = message.getDuration() / 1000;
            // Shows only the media label and, when the duration is positive, mm:ss (minutes may
            // pass 59); the real provider also words the end reason and shows an icon.
            text += String.format(Locale.US, " %02d:%02d", seconds / 60, seconds % 60);
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CallSTerminateMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return call(holder.getContext(), message, uiMessage);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CallSTerminateMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CallSTerminateMessage message) {
        return new SpannableString(message.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "[视频通话]" : "[语音通话]");
    }

    /** Calls the other party again with the same media type. */
    protected boolean call(Context context, CallSTerminateMessage message, UiMessage uiMessage) {
        RongCallKit.startSingleCall(context, UUID.randomUUID().toString(), uiMessage.getTargetId(), message.getMediaType(), null);
        return true;
    }

    /** The current user's gender, for subclasses that word the summary by it; unknown here. */
    protected String selfGender() {
        return "";
    }
}
