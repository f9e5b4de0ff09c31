/*
 * A single Disposable field holds the running RxJava count: start replaces it and cancel disposes
 * it.
 */
package com.meldatra.tmyl.comm.helper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Counts down whole seconds on the main thread: onTick gets the seconds left, from the start value
 * down to 0, one a second, and onComplete follows the 0. A new start or cancel stops the running
 * count; a cancelled count calls neither callback again.
 */
public class CountDownTimer {
    private Disposable disposable;

    public void start(int seconds, final CountDownListener listener) {
        cancel();
        // Negative input is clamped to 0, which still gives one tick of 0 followed by onComplete.
        final int total = Math.max(seconds, 0);
        // intervalRange emits total+1 values from 0 with no initial delay. For 3, the passed
        // values 0, 1, 2 and 3 map to ticks 3, 2, 1 and 0; the first comes at once and the last
        // after 3 s.
        disposable = Observable.intervalRange(0L, total + 1L, 0L, 1L, TimeUnit.SECONDS)
                .map(passed -> total - passed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    if (listener != null) {
                        listener.onTick(left);
                    }
                }, Throwable::printStackTrace, () -> {
                    if (listener != null) {
                        listener.onComplete();
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    public interface CountDownListener {
        void onTick(Long secondsLeft);

        void onComplete();
    }
}
