// Stand-in for LoggingInterceptor (com.ihsanbal.logging): Level under its shrunk name com.e.a.c_2.
package com.e.a;

public enum c_2 {
    /** method, url, response code and time */
    BASIC
}
