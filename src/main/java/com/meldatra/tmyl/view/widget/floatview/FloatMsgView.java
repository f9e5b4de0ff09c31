/*
 * Fills a one-row notice from a chat message, built in code as an avatar beside a column of sender
 * name and one line of message text. show() fills the views and remembers the root and the
 * message, but it does not add the view to that root. dismiss() removes the view from that root,
 * either when the timer fires or on a tap. A tap then opens the message's conversation through
 * RongCloudManager.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.message.content.ImGiftMessage;
import com.meldatra.tmyl.message.content.MomentAndGiftMessage;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * In-app notice of a new private message: sender's avatar, name and a line of the message. It
 * leaves its root after a few seconds; a tap opens the conversation.
 */
public class FloatMsgView extends LinearLayout {
    /**
     * Each show() pushes removal this far ahead, so a notice replaced 2.5 s in stays until 5.5 s
     * after the first show.
     */
    private static final long SHOW_MILLIS = 3000L;

    private ImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    private FrameLayout rootLayout;
    private Message message;
    /**
     * A single shared instance lets removeCallbacks in show() and dismiss() match the posted
     * timer; a new lambda each time would never match.
     */
    private final Runnable dismissRunnable = this::dismiss;

    public FloatMsgView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_bg_dark));
        avatarView = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 40);
        addView(avatarView, new LayoutParams(size, size));
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        textLayout.setPadding(padding, 0, 0, 0);
        nameView = new TextView(context);
        nameView.setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
        textLayout.addView(nameView);
        contentView = new TextView(context);
        contentView.setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
        contentView.setSingleLine(true);
        textLayout.addView(contentView);
        addView(textLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The tap removes the notice first, then opens the conversation of the message last passed
        // to show(), with ChatSource.OTHER.
        setOnClickListener(v -> {
            dismiss();
            RongCloudManager.getInstance().openConversation(getContext(), message.getConversationType(), message.getTargetId(), ChatSource.OTHER);
        });
    }

    /**
     * Shows message in place of the one shown and restarts the time.
     */
    public void show(FrameLayout rootLayout, Message message) {
        // Both the root and the message are kept for dismiss() and the tap handler; a later show()
        // overwrites them, so only the newest pair is used.
        this.rootLayout = rootLayout;
        this.message = message;
        MessageContent content = message.getContent();
        UserInfo userInfo = content.getUserInfo();
        // The placeholder is set first, so a sender with no user info, or an avatar still loading,
        // never shows the previous sender's picture.
        avatarView.setImageResource(R.drawable.bg_placeholder_circle);
        if (userInfo != null) {
            nameView.setText(userInfo.getName());
            // The portrait URI is turned into a string only when present; null is handed to the
            // loader unchanged.
            ImageLoadUtils.loadCircleImage(userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString(), avatarView);
        } else {
            // The name is cleared rather than left, so the previous sender's name doesn't linger.
            nameView.setText("");
        }
        contentView.setText(contentText(content));
        // Cancelling before posting makes repeated show() calls restart the 3 s window instead of
        // queueing several removals.
        removeCallbacks(dismissRunnable);
        postDelayed(dismissRunnable, SHOW_MILLIS);
    }

    /**
     * Maps the content type to a one-line summary: text as it is, image and voice as fixed
     * strings, and both gift types as the gift string filled with the gift name.
     */
    private String contentText(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return getContext().getString(R.string.widgets_msg_image);
        } else if (content instanceof VoiceMessage) {
            return getContext().getString(R.string.widgets_msg_voice);
        } else if (content instanceof MomentAndGiftMessage) {
            return getContext().getString(R.string.widgets_msg_gift, ((MomentAndGiftMessage) content).getGiftName());
        } else if (content instanceof ImGiftMessage) {
            return getContext().getString(R.string.widgets_msg_gift, ((ImGiftMessage) content).getGiftName());
        }
        // Any other content type shows an empty line.
        return "";
    }

    private void dismiss() {
        // Cancels the pending timer, so a dismiss from a tap leaves no removal queued.
        removeCallbacks(dismissRunnable);
        // rootLayout is null until the first show(), so an earlier dismiss does nothing.
        if (rootLayout != null) {
            rootLayout.removeView(this);
        }
    }
}
