/*
 * Keeps one shared instance whose isAllowClick both tests and stamps the click time, so each click
 * is accepted or rejected in a single call.
 */
package com.meldatra.tmyl.bean.aop;

import org.aspectj.lang.annotation.Aspect;

/**
 * Throttles list item clicks on methods marked with {@link OnItemSingleClick}; the woven callers
 * run the click only when isAllowClick() answers true.
 */
@Aspect
public class OnItemSingleClickVerifyAspect {
    /**
     * Minimum gap between two accepted item clicks, in ms.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static final OnItemSingleClickVerifyAspect ajc$perSingletonInstance = new OnItemSingleClickVerifyAspect();

    /**
     * Time of the last accepted item click.
     */
    private long lastClickTime;

    public static OnItemSingleClickVerifyAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * True, and stamps the time, when at least MIN_CLICK_DELAY_TIME ms passed since the last
     * accepted item click.
     */
    public boolean isAllowClick() {
        // lastClickTime starts at 0, so the first click passes. For example, clicks at 1000, 1300
        // and 1500 ms pass, fail (300 < 500, not stamped) and pass.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
