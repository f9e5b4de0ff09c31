/*
 * A process-wide singleton that tracks whether the app is visible. initialize registers it once
 * with the Application, and the framework's activity callbacks then move two counters. Started
 * activities fire the foreground event when the count goes from 0 to 1 and the background event
 * when it goes from 1 to 0. Created activities fire the all-destroyed event when their count
 * returns to zero.
 */
package com.meldatra.tmyl.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells foreground from background by counting started activities, and tells the listeners when
 * the app goes to the foreground, to the background, or has no activity left.
 */
public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    public interface AppStateListener {
        void onForeground();

        void onBackground();

        void onAllActivitiesDestroyed();
    }

    private static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

    /**
     * The list is copy-on-write, so a listener can add or remove itself during a notification
     * without disturbing the loop. addCallback skips duplicates, so each listener hears each event
     * once.
     */
    private final List<AppStateListener> callbacks = new CopyOnWriteArrayList<>();
    private int startedCount;
    private int createdCount;
    private boolean initialized;

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Registers once with the application; later calls do nothing.
     */
    public void initialize(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addCallback(AppStateListener listener) {
        if (listener != null && !callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public void removeCallback(AppStateListener listener) {
        callbacks.remove(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public boolean isBackground() {
        return startedCount <= 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the first start fires onForeground. When one activity opens another, the new one
        // starts before the old one stops, so the count goes 1→2→1 and no event fires.
        if (startedCount == 1) {
            for (AppStateListener callback : callbacks) {
                callback.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            for (AppStateListener callback : callbacks) {
                callback.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdCount--;
        // Activities created before initialize are never counted, so their destruction drives the
        // count below zero. initialize must run before the first activity is created for this zero
        // test to mean that none are left.
        if (createdCount == 0) {
            for (AppStateListener callback : callbacks) {
                callback.onAllActivitiesDestroyed();
            }
        }
    }
}
