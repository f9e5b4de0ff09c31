/*
 * Runs one countdown at a time in one-second steps. It reports each remaining second, and the end,
 * to every registered listener on the Android main thread. start replaces any running countdown
 * and puts its listener under a shared default key. addListener and removeListener manage extra
 * listeners under their own keys. clearListeners drops every listener and stops the countdown.
 */
package com.meldatra.tmyl.comm;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class TickScheduler {

    private static TickScheduler instance = null;

    /**
     * Every start call stores its listener under this one key, so each start replaces the listener
     * from the previous start. Listeners added under other keys stay.
     */
    private String key;
    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private Disposable tickSubscription;
    private Map<String, TickListener> listeners;

    public static TickScheduler getInstance() {
        if (instance == null) {
            synchronized (TickScheduler.class) {
                if (instance == null) {
                    instance = new TickScheduler();
                }
            }
        }
        return instance;
    }

    public TickScheduler() {
        key = "DEFAULT_KEY";
        listeners = new HashMap<>();
    }

    public void start(long timeout, TickListener listener) {
        // Disposing the old countdown first means its listeners never get onFinish for that
        // countdown.
        if (tickSubscription != null && !tickSubscription.isDisposed()) {
            tickSubscription.dispose();
            tickSubscription = null;
        }

        if (listener != null) {
            listeners.put(key, listener);
        }
        // counts down once per second on the main thread
        tickSubscription = io.reactivex.Flowable.intervalRange(0, timeout, 0, 1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(timer -> tick(timeout, timer))
                .doOnComplete(() -> finish())
                .subscribe();
    }

    private void tick(long timeout, Long timer) throws Exception {
        if (listeners.isEmpty()) {
            return;
        }

        for (String key : listeners.keySet()) {
            TickListener l = listeners.get(key);
            l.onTick(timeout - timer - 1);
        }
    }

    private void finish() throws Exception {
        if (listeners.isEmpty()) {
            return;
        }
        for (String key : listeners.keySet()) {
            TickListener l = listeners.get(key);
            l.onFinish();
        }
    }

    public void addListener(String key, TickListener listener) {
        if (listeners != null) {
            listeners.put(key, listener);
        }
    }

    public void removeListener(String key) {
        if (listeners != null) {
            listeners.remove(key);
        }
    }

    /**
     * Disposing cancels the doOnComplete step, so listeners removed here are never told the
     * countdown ended.
     */
    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
        if (tickSubscription != null) {
            tickSubscription.dispose();
        }
        tickSubscription = null;
    }
}
