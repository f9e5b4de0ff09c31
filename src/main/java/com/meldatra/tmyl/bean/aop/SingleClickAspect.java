/*
 * Holds one shared instance and one static click time for every throttled handler. canClick only
 * compares, and the inline accessor writes the time after a click is accepted.
 */
package com.meldatra.tmyl.bean.aop;

import android.view.View;

import org.aspectj.lang.annotation.Aspect;

/**
 * Throttles clicks on methods marked with {@link SingleClick}. The advice is woven into the
 * callers, which ask canClick and stamp mLastClickTime through the inline accessor before they run
 * the click.
 */
@Aspect
public class SingleClickAspect {
    /**
     * Gap used when the handler carries no @SingleClick, in ms.
     */
    static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Time of the last accepted click, shared by all throttled handlers.
     */
    private static long mLastClickTime;

    private static final SingleClickAspect ajc$perSingletonInstance = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static void ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(long time) {
        // Without this stamp canClick keeps passing, since it never writes the time itself.
        mLastClickTime = time;
    }

    /**
     * True when at least interval ms passed since the last accepted click.
     */
    public boolean canClick(int interval) {
        // For example, with the last click accepted at 2000 ms, now 2400 and interval 500, 400 <
        // 500 gives false. With nothing stamped yet the time is 0, so any click passes.
        return System.currentTimeMillis() - mLastClickTime >= interval;
    }

    /**
     * The first View among the click handler's arguments, or null.
     */
    public View findViewInMethodArgs(Object[] args) {
        // Null args, or args with no View among them, give null.
        if (args == null) {
            return null;
        }
        for (Object arg : args) {
            if (arg instanceof View) {
                return (View) arg;
            }
        }
        return null;
    }
}
