/*
 * Builds the ObjectAnimator pieces for a gift banner (a horizontal slide, a scale-and-blink pulse
 * for a TextView and an upward fade), plus a helper that plays five animators one after another.
 * The factories only configure and return animators without starting them. chainAnimators links
 * them with end listeners and starts the first.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.widget.TextView;

public class GiftAnimations {

    public static ObjectAnimator translateAnimator(View view, float startValue, float endValue, int duration,
                                                   TimeInterpolator interpolator) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", startValue, endValue);
        anim.setInterpolator(interpolator);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * One cycle lasts 500 ms: scale runs 1.7, 0.8, 1 while alpha runs 1, 0, 1, so the text pops
     * large, shrinks while fading out and settles at normal size, fully visible. A repeatCount of
     * 2 gives three cycles, 1500 ms in all.
     */
    public static ObjectAnimator scaleBlinkAnimator(TextView view, int repeatCount) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f, 1f)).setDuration(500);
        scaleAnimator.setRepeatCount(repeatCount);
        return scaleAnimator;
    }

    /**
     * Alpha always runs from 1 to 0 whatever the Y values are, so the view ends transparent. The
     * delay passes before the duration starts.
     */
    public static ObjectAnimator fadeSlideAnimator(View view, float fromY, float toY, int duration, int delay) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationY", fromY, toY),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        anim.setStartDelay(delay);
        anim.setDuration(duration);
        return anim;
    }

    public static void chainAnimators(ObjectAnimator first, final ObjectAnimator second, final ObjectAnimator third,
                                      final ObjectAnimator fourth,
                                      final ObjectAnimator fifth) {
        // Each step starts from onAnimationEnd, which Android also calls after cancel(), so
        // cancelling one animator still starts the next.
        first.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                second.start();
            }
        });
        second.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                third.start();
            }
        });
        third.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fourth.start();
            }
        });
        fourth.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fifth.start();
            }
        });
        // Only the first animator is started here. The fifth has no listener of its own, so it
        // ends the chain.
        first.start();
    }
}
