/*
 * Drives CountDownTimer on a virtual clock. Each test replaces the computation scheduler with its
 * own TestScheduler, and the Android main-thread scheduler is trampoline, so ticks are delivered
 * inline as the clock is advanced. The listener records each tick and the completion in events,
 * and the tests compare the list's string form.
 */
package com.meldatra.tmyl.comm.helper;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountDownTimerTest {
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void mainThreadInline() {
        // The init handler is consulted only when the main-thread scheduler is first created, so
        // it is set once before any test runs. RxJavaPlugins.reset does not undo it.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Restores the default schedulers so one test's TestScheduler does not reach the next.
        RxJavaPlugins.reset();
    }

    private CountDownTimer.CountDownListener recorder() {
        return new CountDownTimer.CountDownListener() {
            @Override
            public void onTick(Long secondsLeft) {
                events.add("tick " + secondsLeft);
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        };
    }

    /** 3 seconds give the seconds left 3, 2, 1, 0 a second apart, then completion. */
    @Test
    public void countsDownToZeroThenCompletes() {
        TestScheduler clock = new TestScheduler();
        // The handler must be installed before start so that the timer's interval runs on clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);

        new CountDownTimer().start(3, recorder());
        // start(3) emits 3 at 0 s and 2 at 1 s. Two more seconds bring 1 and 0, and 0 completes
        // the count, so n seconds give n + 1 ticks.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("[tick 3, tick 2]", events.toString());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals("[tick 3, tick 2, tick 1, tick 0, complete]", events.toString());
    }

    /** A cancelled count calls nothing more, not even onComplete. */
    @Test
    public void cancelStopsTicksAndCompletion() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);

        CountDownTimer timer = new CountDownTimer();
        timer.start(5, recorder());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // By 1 s, ticks 5 and 4 have come. After cancel, 10 more seconds bring neither ticks nor
        // onComplete.
        timer.cancel();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals("[tick 5, tick 4]", events.toString());
    }
}
