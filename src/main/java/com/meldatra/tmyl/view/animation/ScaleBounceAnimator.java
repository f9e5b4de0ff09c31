/*
 * Plays a bounce on a view by scaling X and Y together from 1.6 to 1 over 400 ms with an overshoot
 * interpolator. The last animator is kept so that a new call can stop it first.
 */
package com.meldatra.tmyl.view.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ScaleBounceAnimator {

    private Animator bounceAnimator = null;

    public void startBounce(View v) {
        // Listeners are removed before end() so that stopping the previous run fires no callbacks
        // on anything attached to it.
        if (bounceAnimator != null) {
            bounceAnimator.removeAllListeners();
            bounceAnimator.end();
            bounceAnimator.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1.6f, 1f);
        AnimatorSet bouncer = new AnimatorSet();
        bounceAnimator = bouncer;
        bouncer.setDuration(400);
        bouncer.setInterpolator(new OvershootInterpolator());
        bouncer.playTogether(scaleX, scaleY);
        bouncer.start();
    }
}
