/*
 * Drives TimerHelper.startRepeating with a TestScheduler installed as the computation scheduler.
 * Observation is on trampoline, so each tick's value lands in ticks as the clock advances. The
 * traced numbers fit the arguments being a count, a period, an initial delay, a unit, the
 * observing scheduler and the consumer.
 */
package com.meldatra.tmyl.comm.helper;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The repeating timer the daemon's process check runs on: count ticks a period apart, and cancel stops it. */
public class TimerHelperTest {
    private final List<Long> ticks = new ArrayList<>();

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void repeatsCountTimesFromZeroThenStops() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        new TimerHelper().startRepeating(3, 10L, 0L, TimeUnit.SECONDS, Schedulers.trampoline(), ticks::add);
        // Advancing by 0 still runs the action due at time 0, which is the first tick under a zero
        // delay.
        clock.advanceTimeBy(0, TimeUnit.SECONDS);
        assertEquals("[0]", ticks.toString());
        // 60 s would allow ticks at 10 through 60, but a count of 3 stops after 0, 1 and 2.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertEquals("[0, 1, 2]", ticks.toString());
    }

    @Test
    public void cancelStopsTheTicks() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        TimerHelper timer = new TimerHelper();
        timer.startRepeating(180, 10L, 0L, TimeUnit.SECONDS, Schedulers.trampoline(), ticks::add);
        // Ticks 0 and 1 have come, at 0 s and 10 s. After cancel nothing more arrives, although
        // the count of 180 would go on.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        timer.cancel();
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertEquals("[0, 1]", ticks.toString());
    }
}
