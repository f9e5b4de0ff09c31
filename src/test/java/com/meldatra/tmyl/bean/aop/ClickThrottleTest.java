/*
 * Calls the two click aspects' throttle checks directly. SingleClickAspect.canClick compares the
 * time since a stored last click with the interval it is given.
 * OnItemSingleClickVerifyAspect.isAllowClick lets one call through and refuses the next until time
 * passes. Both come from aspectOf, so their stored times carry over from one test to the next.
 */
package com.meldatra.tmyl.bean.aop;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The throttles that the woven click handlers ask before they run a click.
 */
public class ClickThrottleTest {

    private static void stampLastClick(long time) {
        // Sets the aspect's last-click time field through its inline accessor, so a test can place
        // the last click anywhere in time.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(time);
    }

    @Test
    public void singleClickRefusesAClickWithinTheInterval() {
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        // Stamping now makes the elapsed time about 0 ms, under 500, so the click is refused.
        stampLastClick(System.currentTimeMillis());
        assertFalse(aspect.canClick(500));

        // With the last click 600 ms ago, a 500 ms interval has passed and a 1000 ms interval has
        // not.
        stampLastClick(System.currentTimeMillis() - 600);
        assertTrue(aspect.canClick(500));
        assertFalse(aspect.canClick(1000));
    }

    @Test
    public void itemClickIsAllowedOnceUntilTheIntervalPasses() throws InterruptedException {
        OnItemSingleClickVerifyAspect aspect = OnItemSingleClickVerifyAspect.aspectOf();
        // The first sleep lets any click allowed earlier in the run age past the interval, since
        // the aspect's state outlives a test.
        Thread.sleep(600);
        assertTrue(aspect.isAllowClick());
        assertFalse(aspect.isAllowClick());
        Thread.sleep(600);
        assertTrue(aspect.isAllowClick());
    }
}
