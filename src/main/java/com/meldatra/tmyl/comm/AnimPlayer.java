package com.meldatra.tmyl.comm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.message.content.GroupGiftMsg;
import com.meldatra.tmyl.message.content.ImGiftMessage;

import java.util.LinkedList;

/**
 * Plays the animation of gifts received in chats over the screen on top: the gift picture grows
 * in the middle of the screen and fades out. Gifts that arrive while one plays wait their turn.
 * Called on the main thread.
 */
public class AnimPlayer {
    private static final long ANIM_DURATION = 2000L;
    private static final AnimPlayer INSTANCE = new AnimPlayer();

    private final LinkedList<String> pendingGifts = new LinkedList<>();
    private Context context;
    private boolean playing;

    public static AnimPlayer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void playAnim(ImGiftMessage message) {
        enqueue(message.getGiftImgUrl());
    }

    public void playAnim(GroupGiftMsg message) {
        enqueue(message.getGiftImgUrl());
    }

    private void enqueue(String giftImgUrl) {
        if (TextUtils.isEmpty(giftImgUrl)) {
            return;
        }
        pendingGifts.add(giftImgUrl);
        if (!playing) {
            playNext();
        }
    }

    private void playNext() {
        Activity activity = ActivityStack.getInstance().currentActivity();
        String giftImgUrl = pendingGifts.poll();
        if (giftImgUrl == null || activity == null || context == null) {
            pendingGifts.clear();
            playing = false;
            return;
        }
        playing = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        int size = (int) (160 * context.getResources().getDisplayMetrics().density);
        ImageView giftView = new ImageView(activity);
        content.addView(giftView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        ImageLoadUtils.loadBitmapImage(giftImgUrl, giftView);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator grow = ObjectAnimator.ofFloat(giftView, "scaleX", 0.3f, 1.2f);
        ObjectAnimator growY = ObjectAnimator.ofFloat(giftView, "scaleY", 0.3f, 1.2f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(giftView, "alpha", 1f, 0f);
        fade.setStartDelay(ANIM_DURATION / 2);
        set.playTogether(grow, growY, fade);
        set.setDuration(ANIM_DURATION / 2);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                content.removeView(giftView);
                playNext();
            }
        });
        set.start();
    }
}
