// Stand-in for LoggingInterceptor (com.ihsanbal.logging): Level.
package com.ihsanbal.logging;

public enum Level {
    /** method, url, response code and time */
    BASIC
}
