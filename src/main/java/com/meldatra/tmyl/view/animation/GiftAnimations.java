/*
 * Loads the gift enter and exit animations from XML resources. The enter animation is cast to
 * TranslateAnimation and the exit animation to AnimationSet, so each resource must have that root
 * type or the cast throws ClassCastException.
 */
package com.meldatra.tmyl.view.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.meldatra.tmyl.R;

public class GiftAnimations {

    // 送礼动画-进入
    public static Animation getGiftInAnimation(Context context) {
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    // 送礼动画-退出
    public static AnimationSet getGiftOutAnimation(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }
}
