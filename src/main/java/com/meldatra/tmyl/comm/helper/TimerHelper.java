/*
 * Wraps RxJava timers that deliver ticks to a TickListener on a chosen scheduler, and keeps the
 * latest subscription in one shared field so that cancel() can stop it. Each start method
 * overwrites that field, so after two starts cancel() stops only the second timer.
 * startCountdownOn and startRepeating end on their own, and they clear the field through
 * releaseIfCurrent only when it still holds their own subscription. The interval-based countdowns
 * keep ticking until cancel() is called or an error occurs.
 */
package com.meldatra.tmyl.comm.helper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TimerHelper {
    /**
     * Subscription of the most recently started timer, or null after cancel(); all start methods
     * share it.
     */
    private Disposable disposable;

    public void startCountdownOn(long delay, TimeUnit unit, Scheduler scheduler, final TickListener tickListener) {
        // timer emits a single 0 after the delay and then completes, so the listener fires once;
        // for example, 3 SECONDS gives doNext(0) at 3 s.
        Observable.timer(delay, unit).observeOn(scheduler).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept per observer so that completion can tell whether the shared field still
                // refers to this timer.
                own = disposable;
                TimerHelper.this.disposable = disposable;
            }

            @Override
            public void onNext(Long value) {
                dispatchTick(value);
            }

            public void dispatchTick(Long value) {
                if (tickListener != null) {
                    tickListener.doNext(value);
                }
            }

            private Disposable own;

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                releaseIfCurrent(own);
            }

            @Override
            public void onComplete() {
                releaseIfCurrent(own);
            }
        });
    }

    public void startCountdown(long delay, TimeUnit unit, final TickListener tickListener) {
        // interval waits one delay before the first tick and then repeats every delay, counting up
        // from 0, with callbacks on the main thread; with 1 SECONDS, doNext(0) comes at 1 s and
        // doNext(1) at 2 s.
        Observable.interval(delay, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                TimerHelper.this.disposable = disposable;
            }

            @Override
            public void onNext(Long value) {
                dispatchTick(value);
            }

            public void dispatchTick(Long value) {
                if (tickListener != null) {
                    tickListener.doNext(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                cancel();
            }

            @Override
            public void onComplete() {
                cancel();
            }
        });
    }

    public void startCountdownSeconds(long seconds, Scheduler scheduler, final TickListener tickListener) {
        // Same as startCountdown, but the period is always in seconds and callbacks run on the
        // given scheduler.
        Observable.interval(seconds, TimeUnit.SECONDS).observeOn(scheduler).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                TimerHelper.this.disposable = disposable;
            }

            @Override
            public void onNext(Long value) {
                dispatchTick(value);
            }

            public void dispatchTick(Long value) {
                if (tickListener != null) {
                    tickListener.doNext(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                cancel();
            }

            @Override
            public void onComplete() {
                cancel();
            }
        });
    }

    /**
     * Emits count ticks and then completes; for example, count 3 with a period of 500 ms gives
     * doNext(0) at 0 ms, doNext(1) at 500 ms and doNext(2) at 1000 ms, followed by
     * releaseIfCurrent.
     */
    public void startRepeating(final int count, final long period, long delay, TimeUnit unit, Scheduler scheduler, final TickListener tickListener) {
        // emits 0 .. count-1 immediately and then every period
        Observable.intervalRange(0L, count, 0L, period, unit).observeOn(scheduler).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                own = disposable;
                TimerHelper.this.disposable = disposable;
            }

            @Override
            public void onNext(Long value) {
                dispatchTick(value);
            }

            public void dispatchTick(Long value) {
                if (tickListener != null) {
                    tickListener.doNext(value);
                }
            }

            private Disposable own;

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                releaseIfCurrent(own);
            }

            @Override
            public void onComplete() {
                releaseIfCurrent(own);
            }
        });
    }

    /**
     * Disposes and clears only a live subscription; an already disposed one stays in the field
     * until the next start replaces it.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Compares references, so if a newer start has replaced the field, or cancel() has already
     * cleared it, the current state is left untouched.
     */
    private void releaseIfCurrent(Disposable own) {
        if (disposable == own) {
            cancel();
        }
    }

    /**
     * tick事件回调
     */
    public interface TickListener {
        /**
         * Receives the emitted counter value, starting at 0.
         */
        void doNext(long value);
    }
}
