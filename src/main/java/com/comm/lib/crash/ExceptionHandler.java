package com.comm.lib.crash;

/**
 * What CrashGuard reports: an uncaught exception on another thread, a main-thread crash that may
 * leave the screen black, the switch to safe mode that follows it, and each later crash caught on
 * the main thread's loop.
 */
public abstract class ExceptionHandler {

    protected abstract void onUncaughtExceptionHappened(Thread t, Throwable e);

    protected abstract void onBandageExceptionHappened(Throwable e);

    protected abstract void onEnterSafeMode();

    protected abstract void onMayBeBlackScreen(Throwable e);

    void uncaughtException(Thread t, Throwable e) {
        if (t == android.os.Looper.getMainLooper().getThread()) {
            onMayBeBlackScreen(e);
            // The crash ended the main thread's loop: it goes on in safe mode, where each later
            // crash is caught on the loop.
            onEnterSafeMode();
            while (true) {
                try {
                    android.os.Looper.loop();
                } catch (Throwable bandaged) {
                    onBandageExceptionHappened(bandaged);
                }
            }
        } else {
            onUncaughtExceptionHappened(t, e);
        }
    }
}
