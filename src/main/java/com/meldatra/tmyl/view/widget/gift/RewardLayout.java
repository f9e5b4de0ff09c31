/*
 * Each gift row is tracked in rows with an uptime deadline. One self-reposting runnable sweeps the
 * rows every 200 ms, animates out those past their deadline, and stops once none remain. onPause
 * cancels the sweep and onResume restarts it. setMaxGift, setGiftItemRes and setGiftAdapter must
 * all be called before addGift, which uses all three.
 */
package com.meldatra.tmyl.view.widget.gift;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.meldatra.tmyl.bean.gift.SendGiftBean;
import com.meldatra.tmyl.view.animation.GiftAnimations;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating gifts of a group chat: each gift is a row made from the item layout and bound by the
 * adapter; it slides in, stays for its show time and fades out. Beyond maxGift rows the oldest
 * goes at once. Rows expire only while the layout is resumed.
 */
public class RewardLayout extends LinearLayout {
    /**
     * Sweep period: a row starts leaving at most about 200 ms after its deadline.
     */
    private static final long CHECK_MILLIS = 200L;

    private int maxGift;
    private int giftItemRes;
    private GiftAdapter giftAdapter;
    private final List<GiftRow> rows = new ArrayList<>();
    /**
     * Starts true, so gifts added before any onResume() still expire.
     */
    private boolean resumed = true;

    private final Runnable expireRunnable = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Walking backwards keeps the indices valid while rows are removed inside the loop.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).expireAt <= now) {
                    // The row leaves rows now, but its view stays a child until the out animation
                    // ends.
                    animateOut(rows.remove(i).view);
                }
            }
            // Reposts only while rows remain; addGift and onResume start it again.
            if (!rows.isEmpty()) {
                postDelayed(this, CHECK_MILLIS);
            }
        }
    };

    public RewardLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setMaxGift(int maxGift) {
        this.maxGift = maxGift;
    }

    public void setGiftItemRes(int giftItemRes) {
        this.giftItemRes = giftItemRes;
    }

    public void setGiftAdapter(GiftAdapter giftAdapter) {
        this.giftAdapter = giftAdapter;
    }

    public void addGift(SendGiftBean bean) {
        // With maxGift 3 and three rows, a fourth gift drops the first row's view without
        // animation; the isEmpty check stops a maxGift of 0 or less from removing from an empty
        // list.
        if (rows.size() >= maxGift && !rows.isEmpty()) {
            removeView(rows.remove(0).view);
        }
        // Inflated against this parent but not attached, so the item's layout params are resolved
        // for a LinearLayout before addView.
        View view = LayoutInflater.from(getContext()).inflate(giftItemRes, this, false);
        giftAdapter.onBind(view, bean);
        addView(view);
        view.startAnimation(GiftAnimations.getGiftInAnimation(getContext()));
        // The deadline is in uptime milliseconds: a show time of 5000 added at uptime 10000
        // expires at 15000.
        rows.add(new GiftRow(view, SystemClock.uptimeMillis() + bean.getShowTime()));
        // Removing and then posting keeps a single sweep queued; it runs at once and schedules the
        // next.
        if (resumed) {
            removeCallbacks(expireRunnable);
            post(expireRunnable);
        }
    }

    private void animateOut(final View view) {
        Animation animation = GiftAnimations.getGiftOutAnimation(getContext());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removed on the next frame: a view can't leave its parent while it is drawn.
                post(() -> removeView(view));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public void onResume() {
        resumed = true;
        // Rows whose deadline passed during the pause go out on this immediate sweep.
        removeCallbacks(expireRunnable);
        post(expireRunnable);
    }

    public void onPause() {
        resumed = false;
        // Deadlines keep running while paused; only the sweep stops.
        removeCallbacks(expireRunnable);
    }

    public void onDestroy() {
        removeCallbacks(expireRunnable);
        // Rows and views go at once, with no out animation.
        rows.clear();
        removeAllViews();
    }

    /**
     * Fills one gift row.
     */
    public interface GiftAdapter {
        void onBind(View view, SendGiftBean bean);
    }

    private static class GiftRow {
        final View view;
        final long expireAt;

        GiftRow(View view, long expireAt) {
            this.view = view;
            this.expireAt = expireAt;
        }
    }
}
