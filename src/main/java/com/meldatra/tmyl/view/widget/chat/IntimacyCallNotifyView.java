/*
 * Builds a horizontal bar in code: a message text that takes the remaining width and a close text
 * at its end. Closing sets the bar to GONE, and update makes it visible again.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.IntimacyCallNotifyMsg;

/**
 * Cover over the chat's video area telling that intimacy now allows a video call; its close
 * button hides it until the next notice.
 */
public class IntimacyCallNotifyView extends LinearLayout {

    public IntimacyCallNotifyView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_bg_dark));
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
        textView.setText(R.string.widgets_intimacy_call_notify);
        // Width 0 with weight 1 lets the message fill whatever space the close text's natural
        // width leaves.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView closeView = new TextView(context);
        closeView.setTextColor(ContextCompat.getColor(context, R.color.widgets_accent));
        closeView.setText(R.string.widgets_close);
        closeView.setPadding(padding, 0, 0, 0);
        // GONE also gives up the bar's layout space, so the chat area below moves up.
        closeView.setOnClickListener(v -> setVisibility(GONE));
        addView(closeView);
    }

    public void update(IntimacyCallNotifyMsg msg) {
        // msg is not read; any notice only makes the bar visible again.
        setVisibility(VISIBLE);
    }
}
