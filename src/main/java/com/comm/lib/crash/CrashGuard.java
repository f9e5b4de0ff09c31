/*
 * Replaces the default handler for uncaught exceptions on all threads, forwarding each thread and
 * exception to the given handler's uncaughtException.
 */
package com.comm.lib.crash;

/**
 * Installs the handler for uncaught exceptions, so a crash is reported to it instead of ending
 * the process.
 */
public class CrashGuard {

    public static void install(final ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handler.uncaughtException(t, e));
    }
}
