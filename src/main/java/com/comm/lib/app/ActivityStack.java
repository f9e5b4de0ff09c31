/*
 * Keeps one process-wide list of open activities, appended by addActivity and pruned by
 * removeActivity, so the last entry is the current one. The finish methods walk a copy of the list
 * and call the private finish, which drops each activity from the list and then finishes it. Class
 * matching is by exact runtime class, so a subclass never matches its parent class.
 */
package com.comm.lib.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities in the order they were opened; the last one is the current activity.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Kept in the order of addition; duplicates are kept, and remove drops only the first equal
     * entry.
     */
    private final List<Activity> activities = new ArrayList<>();
    private boolean enabled = true;
    private boolean exitLocked = true;
    private boolean messagePageVisible;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity opened last, or null when none is open. */
    public Activity currentActivity() {
        // With A, B and C added in that order this returns C; an empty list gives null rather than
        // an index error.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean contains(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public boolean isActive() {
        return !activities.isEmpty();
    }

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<?> cls) {
        // Iterating a copy is needed because finish removes from the live list, which would
        // otherwise throw ConcurrentModificationException during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finish(activity);
        }
    }

    /** Finishes every open activity that is not of this class. */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                finish(activity);
            }
        }
    }

    /**
     * A later removeActivity call for the same activity finds nothing and leaves the list
     * unchanged.
     */
    private void finish(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExitLocked(boolean exitLocked) {
        this.exitLocked = exitLocked;
    }

    public void setMessagePageVisible(boolean messagePageVisible) {
        this.messagePageVisible = messagePageVisible;
    }
}
