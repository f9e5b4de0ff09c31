/*
 * A styled text button driven by the shared OneKeyMatchHelper.isMatching flag. While attached it
 * listens on EventBus for countdown ticks and for status refreshes. A tick writes the seconds left
 * only while a match runs, and a refresh restores the idle label only when none does. A tap opens
 * MatchGameActivity.
 */
package com.meldatra.tmyl.view.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.OneKeyMatchCountDownEvent;
import com.meldatra.tmyl.bean.rxbus.OneKeyStatusRefreshEvent;
import com.meldatra.tmyl.comm.OneKeyMatchHelper;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;

/**
 * One-key match button: shows the seconds left while a match runs. A tap opens the match screen,
 * which starts a match when none is running.
 */
public class OnekeyMatchView extends AppCompatTextView {

    public OnekeyMatchView(Context context) {
        this(context, null);
    }

    public OnekeyMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DisplayUtils.dp2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_accent));
        setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
        setText(R.string.widgets_onekey_match);
        // The flag is read at tap time, so the second argument is true only when no match is
        // running.
        setOnClickListener(v -> MatchGameActivity.start(getContext(), !OneKeyMatchHelper.isMatching));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both subscriptions are made on each attach with this view as owner, so the single
        // unsubscribe(this) on detach releases them together.
        EventBus.subscribe(this, OneKeyMatchCountDownEvent.class, event -> {
            // Ticks that arrive after a match has ended are ignored, so they can't overwrite the
            // idle label.
            if (OneKeyMatchHelper.isMatching) {
                setText(getContext().getString(R.string.widgets_onekey_matching, event.getTime()));
            }
        });
        EventBus.subscribe(this, OneKeyStatusRefreshEvent.class, event -> {
            if (!OneKeyMatchHelper.isMatching) {
                setText(R.string.widgets_onekey_match);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // After this, events no longer update a view that is off screen.
        EventBus.unsubscribe(this);
        super.onDetachedFromWindow();
    }
}
