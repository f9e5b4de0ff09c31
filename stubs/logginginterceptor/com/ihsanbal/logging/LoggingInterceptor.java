// Stand-in for LoggingInterceptor (com.ihsanbal.logging): an
// OkHttp interceptor that, when loggable, writes each request line and its response status to
// the Android log.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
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

    public static class Builder {
        boolean loggable;
        Level level = Level.BASIC;
        int priority = Log.INFO;
        String requestTag = "LoggingI";
        String responseTag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /**
         * Stored but never read, so every level logs the same lines, unlike the library, where the
         * level decides whether headers and bodies are logged.
         */
        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** the Android log priority */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
