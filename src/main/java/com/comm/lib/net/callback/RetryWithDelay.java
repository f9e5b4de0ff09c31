/*
 * Counts errors over the lifetime of one instance: each of the first maxRetries errors
 * resubscribes after delayMillis, and the next error ends the stream.
 */
package com.comm.lib.net.callback;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: a failed request is sent again after the delay, at most maxRetries times; the
 * error after the last retry is passed on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final long delayMillis;
    /**
     * Never reset, so an instance reused for another request starts from the earlier count.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            // With maxRetries 3, errors one to three each wait and then retry, and the fourth is
            // passed on; with maxRetries 0 the first error passes on at once.
            if (++retryCount <= maxRetries) {
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
