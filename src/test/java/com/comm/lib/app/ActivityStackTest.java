/*
 * Checks the shared ActivityStack using two bare activity classes. The most recently added
 * activity is the current one, and removing it falls back to the one before. Finishing by class
 * finishes and drops only activities of that class. The stack is one shared instance, so each test
 * begins by finishing whatever an earlier test left.
 */
package com.comm.lib.app;

import android.app.Application;
import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The open activities in opening order: the last one is current; finishing by class removes
 * and finishes only the matching ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackTest {

    /**
     * Two distinct classes are needed so that finishing by class can tell the activities apart.
     */
    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    private final ActivityStack stack = ActivityStack.getInstance();

    @Before
    public void emptyStack() {
        // Without this, activities added by an earlier test would stay on the shared stack and
        // change what currentActivity returns.
        stack.finishAllActivity();
    }

    @Test
    public void lastOpenedIsCurrentUntilRemoved() {
        // get() without create only builds the instance, which is enough for adding it to the
        // stack and calling finish on it.
        Activity first = Robolectric.buildActivity(FirstActivity.class).get();
        Activity second = Robolectric.buildActivity(SecondActivity.class).get();
        assertNull(stack.currentActivity());
        stack.addActivity(first);
        stack.addActivity(second);
        assertSame(second, stack.currentActivity());
        stack.removeActivity(second);
        assertSame(first, stack.currentActivity());
    }

    @Test
    public void finishingByClassKeepsTheOthers() {
        Activity first = Robolectric.buildActivity(FirstActivity.class).get();
        Activity second = Robolectric.buildActivity(SecondActivity.class).get();
        stack.addActivity(first);
        stack.addActivity(second);

        stack.finishActivity(SecondActivity.class);
        assertTrue(second.isFinishing());
        assertFalse(stack.contains(SecondActivity.class));
        assertSame(first, stack.currentActivity());

        // finishActivity dropped second, so it is added again; the stack is then first then second
        // for the finishAllExcept check.
        stack.addActivity(second);
        stack.finishAllExcept(SecondActivity.class);
        assertTrue(first.isFinishing());
        assertSame(second, stack.currentActivity());
        assertFalse(stack.contains(FirstActivity.class));
    }
}
