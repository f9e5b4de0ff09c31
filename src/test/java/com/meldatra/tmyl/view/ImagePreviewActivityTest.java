/*
 * Checks that the image preview opens with one page for each image passed, starts on the tapped
 * index and shows a one-based place label. ImagePreviewActivity.start is called from a plain
 * activity, and the preview is built from the intent it starts. The pager is then moved to check
 * that the label follows.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.ninegrid.ImageInfo;
import com.meldatra.tmyl.view.widget.ninegrid.preview.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The image preview: a page per image passed, opened at the one tapped, with its place shown. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void showsThePassedImagesFromTheTappedOne() {
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            ImageInfo image = new ImageInfo();
            // Only url is set; no other ImageInfo field is needed to make a page.
            image.url = "https://127.0.0.1/" + name + ".png";
            images.add(image);
        }
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 is zero-based, so the second of the three images is the tapped one.
        ImagePreviewActivity.start(opener, 1, images);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        TextView place = screen.findViewById(R.id.tv_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The label is the current index plus one over the count: index 1 of 3 gives "2/3".
        assertEquals("2/3", place.getText().toString());
        // The label must update in the page change that setCurrentItem triggers, because the next
        // line reads it without idling.
        pager.setCurrentItem(2);
        assertEquals("3/3", place.getText().toString());
    }
}
