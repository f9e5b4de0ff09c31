/*
 * Receives uncaught exceptions from CrashGuard and sends those of the main looper's thread to
 * onMayBeBlackScreen and all others to onUncaughtExceptionHappened.
 */
package com.comm.lib.crash;

/**
 * What CrashGuard reports: an uncaught exception on another thread, one caught on the main
 * thread's loop, the switch to safe mode after a crash at start, and a main-thread crash during
 * drawing that may leave the screen black.
 */
public abstract class ExceptionHandler {

    protected abstract void onUncaughtExceptionHappened(Thread t, Throwable e);

    protected abstract void onBandageExceptionHappened(Throwable e);

    protected abstract void onEnterSafeMode();

    protected abstract void onMayBeBlackScreen(Throwable e);

    /**
     * Package-private, so only code in this package, such as CrashGuard, can call it.
     */
    void uncaughtException(Thread t, Throwable e) {
        if (t == android.os.Looper.getMainLooper().getThread()) {
            onMayBeBlackScreen(e);
        } else {
            onUncaughtExceptionHappened(t, e);
        }
    }
}
