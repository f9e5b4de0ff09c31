/*
 * Opens the talent verification screen at the step that the server's verifyProgress answer
 * selects, then drives one step per test. The photo and video steps ask for a storage token whose
 * endpoint cannot be reached, so they are followed only to the token request and the error shown.
 * For those steps the test checks that no step request follows. The later steps go to the chat
 * server directly: they advance one by one, or stay put with the server's message when refused.
 */
package com.meldatra.tmyl.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The talent verification's steps, from the step the server's progress names. The photos and the
 * video go to object storage, which the server's stand-in does not serve: those steps are followed
 * to the storage token request and the failed upload, which sends no step.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentAuthTest extends LoggedInTest {
    /**
     * The endpoint's .invalid top-level name is reserved and never resolves, so an upload fails
     * and the status text carries that host name.
     */
    private static final String TOKEN = "{\"status\":0,\"msg\":\"\",\"data\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\","
            + "\"securityToken\":\"t\",\"endpoint\":\"https://oss.invalid\",\"bucket\":\"talent-photos\"}}";

    /**
     * The progress answer must be in place before the activity is built, since the screen asks for
     * it when it opens; the wait is until the step's status view exists.
     */
    private Activity open(int progress) throws Exception {
        server.answer("userCenter/v1/verifyProgress", "{\"status\":0,\"msg\":\"\",\"data\":" + progress + "}");
        Activity screen = Robolectric.buildActivity(TalentAuthActivity.class).setup().get();
        await(() -> screen.findViewById(R.id.talent_step_status) != null);
        return screen;
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.talent_step_status)).getText().toString();
    }

    /**
     * A temp file with three bytes gives the picker result real, non-empty content to upload.
     */
    private static File file(String name) throws Exception {
        File file = File.createTempFile(name, null);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    @Test
    public void pickedPhotosAreUploadedWithTheServersToken() throws Exception {
        // With the storage and camera permissions granted, the photo cell opens the album directly
        // instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        server.answer("other/v1/ossToken", TOKEN);
        Activity screen = open(1);
        assertEquals("第2步", status(screen));
        RecyclerView photos = screen.findViewById(R.id.talent_step_photos);
        // The list gets an explicit measure and a 480 by 800 layout; without one,
        // findViewHolderForAdapterPosition(0) returns null.
        photos.measure(0, 0);
        photos.layout(0, 0, 480, 800);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File photo = file("a.jpg");
        // The album answers under the key keyOfEasyPhotosResult with a list of one Photo built
        // from the temp file.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult",
                new ArrayList<>(Collections.singletonList(new Photo(Uri.fromFile(photo), photo.getPath(), "image/jpeg")))));
        assertEquals("已选1张照片", status(screen));
        // With one photo picked the list holds two items, so it keeps one more cell than there are
        // photos.
        assertEquals(2, photos.getAdapter().getItemCount());
        screen.findViewById(R.id.talent_step_submit).performClick();
        await(() -> server.last("other/v1/ossToken") != null);
        // The failed upload shows its error, which names the unreachable host; only then is it
        // certain that no step2 request will follow.
        await(() -> status(screen).contains("oss.invalid"));
        assertNull(server.last("userCenter/v1/anchor_verify/step2"));
    }

    @Test
    public void withoutACameraAPickedVideoIsUploaded() throws Exception {
        server.answer("other/v1/ossToken", TOKEN);
        Activity screen = open(3);
        screen.findViewById(R.id.talent_step_pick).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("video/*", picker.intent.getType());
        // The picked video comes back as the result's data URI.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("v.mp4"))));
        assertEquals("视频已就绪", status(screen));
        screen.findViewById(R.id.talent_step_submit).performClick();
        await(() -> server.last("other/v1/ossToken") != null);
        await(() -> status(screen).contains("oss.invalid"));
        assertNull(server.last("userCenter/v1/anchor_verify/step3"));
    }

    @Test
    public void stepsFourToSixAreSentInTurnThenTheVerificationIsDone() throws Exception {
        Activity screen = open(4);
        // Each pass checks the step's label, submits, waits for that step's request, then waits
        // for the next label.
        for (int step = 4; step <= 6; step++) {
            String path = "userCenter/v1/anchor_verify/step" + step;
            assertEquals("第" + step + "步", status(screen));
            screen.findViewById(R.id.talent_step_submit).performClick();
            await(() -> server.last(path) != null);
            // next is a separate final local because the lambda cannot capture the changing loop
            // variable; after step 6 it is 7, and the check ends at once.
            int next = step + 1;
            await(() -> next > 6 || status(screen).equals("第" + next + "步"));
        }
        // After step 6 the screen shows the submitted-for-review text in screen_status.
        await(() -> "认证资料已提交，等待审核".equals(((TextView) screen.findViewById(R.id.screen_status)).getText().toString()));
    }

    @Test
    public void aRefusedStepShowsTheServersMessageAndStays() throws Exception {
        // A status of 1 is a refusal; its msg 资料不全 is what the status line must show.
        server.answer("userCenter/v1/anchor_verify/step4", "{\"status\":1,\"msg\":\"资料不全\",\"data\":null}");
        Activity screen = open(4);
        screen.findViewById(R.id.talent_step_submit).performClick();
        await(() -> "资料不全".equals(status(screen)));
        // The screen stays on step 4, so no step5 request is ever made.
        assertTrue(server.last("userCenter/v1/anchor_verify/step5") == null);
    }
}
