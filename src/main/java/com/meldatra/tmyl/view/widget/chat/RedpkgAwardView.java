/*
 * Shows a fixed award text on an accent-coloured banner each time showAward is called, and hides
 * it again when a posted runnable fires.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.AccostExtraAwardMessage;

/**
 * Banner under the conversation title that announces an extra accost reward, shown for a few
 * seconds.
 */
public class RedpkgAwardView extends AppCompatTextView {
    private static final long SHOW_MILLIS = 3000L;

    /**
     * Kept as one runnable so that removeCallbacks can cancel exactly the pending hide.
     */
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public RedpkgAwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DisplayUtils.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_accent));
        setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
        setText(R.string.widgets_redpkg_award);
        // Hidden until an award arrives.
        setVisibility(GONE);
    }

    /**
     * A new award shows the banner again and restarts its time.
     */
    public void showAward(AccostExtraAwardMessage message) {
        // Cancelling first keeps a single pending hide, so awards at 0 s and 2 s leave the banner
        // up until 5 s.
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        postDelayed(hideRunnable, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide so it does not run on a view that is no longer in a window.
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
