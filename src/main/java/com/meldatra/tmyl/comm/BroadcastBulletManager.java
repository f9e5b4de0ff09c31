package com.meldatra.tmyl.comm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.message.content.BroadcastBulletMessage;

/**
 * Shows a broadcast bullet (a server-wide notice) as one line that runs from the right edge to
 * the left across the top of the screen on top. A new bullet replaces the running one; dismiss
 * takes it away.
 */
public class BroadcastBulletManager {
    private static final long RUN_DURATION = 8000L;
    private static final BroadcastBulletManager INSTANCE = new BroadcastBulletManager();

    private TextView bulletView;
    private ObjectAnimator animator;

    public static BroadcastBulletManager getInstance() {
        return INSTANCE;
    }

    public void show(BroadcastBulletMessage bulletMessage) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null || bulletMessage == null) {
            return;
        }
        dismiss();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView view = new TextView(activity);
        view.setSingleLine(true);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        view.setText(bulletMessage.getContent());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.topMargin = (int) (80 * activity.getResources().getDisplayMetrics().density);
        content.addView(view, params);
        bulletView = view;

        float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 0);
        animator = ObjectAnimator.ofFloat(view, "translationX", screenWidth, -view.getMeasuredWidth());
        animator.setDuration(RUN_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }
        });
        animator.start();
    }

    public void dismiss() {
        if (animator != null) {
            ObjectAnimator running = animator;
            animator = null;
            running.cancel();
        }
        if (bulletView != null) {
            removeView(bulletView);
        }
    }

    private void removeView(TextView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (bulletView == view) {
            bulletView = null;
        }
    }
}
