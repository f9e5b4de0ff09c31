/*
 * Checks that PreferenceHelper keeps values beyond one instance. A second helper on the same
 * application reads what the first wrote, and a key removed through one helper reads as its
 * default through the other.
 */
package com.comm.lib.data;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Values written are read back, by a new helper too; a removed key gives the default again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Test
    public void valuesRoundTripAndRemoveRestoresDefault() {
        PreferenceHelper helper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        helper.putString("installId", "abc");
        helper.putBoolean("first.active", false);
        helper.putLong("sp.permission.notify.tip.close.time", 1234L);

        // A new helper reading the values shows they sit in shared storage, not in the first
        // object.
        PreferenceHelper reopened = new PreferenceHelper(RuntimeEnvironment.getApplication());
        assertEquals("abc", reopened.getString("installId", null));
        assertFalse(reopened.getBoolean("first.active", true));
        assertEquals(1234L, reopened.getLong("sp.permission.notify.tip.close.time", -1));

        reopened.remove("first.active");
        // The removal was made through reopened and is read through helper; the default true comes
        // back because the stored false is gone for both.
        assertTrue(helper.getBoolean("first.active", true));
    }
}
