package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pages opened from chat, moments and the profile. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends LoggedInTest {

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void aDeletablePhotoReturnsItsIndexOnDelete() {
        Intent open = intent(PhotoViewActivity.class).putExtra("url", "/tmp/p.jpg").putExtra("picIndex", 2).putExtra("isDelEnable", true);
        Activity screen = Robolectric.buildActivity(PhotoViewActivity.class, open).setup().get();
        ProfileEditorsTest.clickRightButton(screen, R.string.photo_view_delete);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("picIndex", 0));
    }
}
