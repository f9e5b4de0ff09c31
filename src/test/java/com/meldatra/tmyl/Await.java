/*
 * Polls a value while idling the main looper between checks, so work posted to the main thread
 * runs while a test waits.
 */
package com.meldatra.tmyl;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** For job tests: runs the main looper until a value comes (requests are answered off the main thread), for up to ten seconds. */
public final class Await {
    private Await() {
    }

    public static <T> T until(Callable<T> value) throws Exception {
        // 400 rounds of about 25 ms give the ten seconds; idle time adds to that.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            // Both null and Boolean.FALSE mean not yet, so a Callable<Boolean> works as a
            // condition and returns Boolean.TRUE once it holds.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("nothing came");
    }
}
