// Stand-in for LoggingInterceptor (com.ihsanbal.logging) under its shrunk name com.e.a.e_2: an
// OkHttp interceptor that, when loggable, writes each request line and its response status to
// the Android log.
package com.e.a;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class e_2 implements Interceptor {
    private final a_2 builder;

    private e_2(a_2 builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!builder.loggable) {
            return chain.proceed(request);
        }
        Log.println(builder.priority, builder.requestTag, request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Log.println(builder.priority, builder.responseTag, response.code() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }

    /** Builder */
    public static class a_2 {
        boolean loggable;
        c_2 level = c_2.BASIC;
        int priority = Log.INFO;
        String requestTag = "LoggingI";
        String responseTag = "LoggingI";

        /** loggable */
        public a_2 ep(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /** setLevel */
        public a_2 a(c_2 level) {
            this.level = level;
            return this;
        }

        /** log: the Android log priority */
        public a_2 sO(int priority) {
            this.priority = priority;
            return this;
        }

        /** request tag */
        public a_2 hK(String tag) {
            requestTag = tag;
            return this;
        }

        /** response tag */
        public a_2 hL(String tag) {
            responseTag = tag;
            return this;
        }

        /** build */
        public e_2 aoJ() {
            return new e_2(this);
        }
    }
}
