/*
 * Builds a horizontal bar in code with a round avatar and a sender-prefixed text, kept hidden
 * until showStick. showStick fills it from the message extension and schedules hideRunnable. That
 * same runnable is removed before each new stick and on detach, so at most one hide is ever
 * pending. The targetId and conversationType arguments are not read.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.message.extension.ImMsgExt;

import io.rong.imlib.model.Conversation;

/**
 * A message pinned to the top of a group or chatroom conversation (sender's avatar, name and text)
 * for as many seconds as its extras' topSecond gives.
 */
public class MsgStickView extends LinearLayout {
    private ImageView avatarView;
    private TextView textView;
    /**
     * Kept as one instance so removeCallbacks cancels exactly the pending hide.
     */
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public MsgStickView(Context context, String targetId, Conversation.ConversationType conversationType) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_bg_dark));
        avatarView = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 24);
        addView(avatarView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
        textView.setPadding(padding, 0, 0, 0);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Hidden until a stick arrives.
        setVisibility(GONE);
    }

    /**
     * A new stick replaces the one shown and restarts the time.
     */
    public void showStick(String content, ImMsgExt ext) {
        // Cancelling first restarts the time; otherwise an older stick's hide would cut the new
        // one short.
        removeCallbacks(hideRunnable);
        ImageLoadUtils.loadCircleImage(ext.getAvatar(), avatarView);
        // The nickname and the content are joined with a full-width colon.
        textView.setText(ext.getNickname() + "：" + content);
        setVisibility(VISIBLE);
        // topSecond counts seconds, so 5 gives a 5000 ms delay; the long factor does the
        // multiplication in long, and 0 hides the bar on the next pass of the message loop.
        postDelayed(hideRunnable, ext.getTopSecond() * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback keeps a pending hide from running after the view has left the
        // window.
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
