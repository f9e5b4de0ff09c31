// Stand-in for the logger the first commit imports as ErrorLogger (com.log.core, com.log.util,
// com.logger.core, com.logging.core, com.logging.util): the same log as Logger (com.j.a.e_2).
package com.logger.core;

import com.j.a.e_2;

public class ErrorLogger {
    public static void d(String message) {
        e_2.d(message);
    }

    public static void e(String message) {
        e_2.e(message);
    }

    public static void i(String message) {
        e_2.i(message);
    }

    public static void logError(String message) {
        e_2.e(message);
    }
}
