/*
 * Checks the location prompt's full cycle. Both providers are turned off, the dialog activity is
 * built, and its open button must start the location settings action. A pause and resume, as when
 * returning from settings, must leave it open while location is still off. After GPS is turned on
 * and fine location is granted, the next cycle must finish it. Screens.logout runs after each
 * test.
 */
package com.meldatra.tmyl.view;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.LocRequireDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location prompt: it sends the user to location settings and closes once location is on and allowed. */
@RunWith(RobolectricTestRunner.class)
public class LocRequireDialogTest {

    @After
    public void tearDown() {
        Screens.logout();
    }

    @Test
    public void opensLocationSettingsThenClosesWhenLocationIsOnAndAllowed() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers start off, so the prompt has a reason to stay.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<LocRequireDialog> controller = Robolectric.buildActivity(LocRequireDialog.class).setup();
        LocRequireDialog screen = controller.get();
        screen.findViewById(R.id.locrequire_open).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // The pause and resume pair is what makes the prompt check again; with nothing changed it
        // must not finish.
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS on and the permission granted are set together; neither one alone is covered here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }
}
