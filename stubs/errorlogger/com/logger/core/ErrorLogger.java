// Stand-in for the logger the first commit imports as ErrorLogger (com.log.core, com.log.util,
// com.logger.core, com.logging.core, com.logging.util): hands each line on to Logger (com.orhanobut.logger).
package com.logger.core;

import com.orhanobut.logger.Logger;

public class ErrorLogger {
    public static void d(String message) {
        Logger.d(message);
    }

    public static void e(String message) {
        Logger.e(message);
    }

    public static void i(String message) {
        Logger.i(message);
    }

    public static void logError(String message) {
        Logger.e(message);
    }
}
