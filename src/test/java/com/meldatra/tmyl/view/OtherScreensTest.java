/*
 * Drives three media screens under Robolectric against the answering server inherited as server:
 * the album with its photo viewer, the video cover list and the beauty app download screen. Each
 * test builds its screen, feeds taps or activity results through Robolectric's shadows, and checks
 * what is shown, what was sent and what was started. The album test puts photos on the session
 * before building the album, since the album's first list is expected to hold them.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.mine.VideoCoverActivity;
import com.meldatra.tmyl.view.activity.other.BeautyAppDownloadActivity;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Media pages: the album and its photo viewer, the video covers, the beauty app's download. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends LoggedInTest {

    @Test
    public void aPhotoDeletedInTheViewerLeavesTheAlbum() throws Exception {
        // The two photos go on the session before the album is built, so that its very first list
        // already counts them.
        UserSession.getInstance().getUserInfo().setAlbums(new Gson().fromJson(
                "[{\"url\":\"10086/a.jpg\"},{\"url\":\"10086/b.jpg\"}]", new TypeToken<List<PhotoVO>>() { }.getType()));
        // The delete answer carries the album left on the server, a.jpg only, and the last
        // assertion expects the session to end with that one photo.
        server.answer("userCenter/v1/photos/delete", "{\"status\":0,\"msg\":\"\",\"data\":{\"albums\":[{\"url\":\"10086/a.jpg\"}]}}");
        Activity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        RecyclerView list = album.findViewById(R.id.album_list);
        // Two photos yield three items, so the list holds one item beyond the photos.
        assertEquals(3, list.getAdapter().getItemCount());
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Position 1 is the photo the delete request is expected to name, b.jpg.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The album started the viewer for a result; the recorded intent is reused both to build
        // the viewer and to route its result back.
        ShadowActivity.IntentForResult viewer = shadowOf(album).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(PhotoViewActivity.class, viewer.intent).setup().get();
        ProfileEditorsTest.clickRightButton(screen, R.string.photo_view_delete);
        // Hands the viewer's result code and intent to the album as if the viewer had closed,
        // which is what makes the album drop the photo.
        shadowOf(album).receiveResult(viewer.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // After the delete, one photo plus the extra item leaves two.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("10086/b.jpg", Screens.sent(server, "userCenter/v1/photos/delete").get("key").getAsString());
        assertEquals(1, UserSession.getInstance().getUserInfo().getAlbums().size());
    }

    @Test
    public void theVideoCoversAreTheServersAndATapPlaysOne() throws Exception {
        server.answer("userCenter/v2/queryVideoCovers", "{\"status\":0,\"msg\":\"\",\"data\":{\"videoCovers\":[{\"key\":\"10086/v.mp4\",\"type\":\"VIDEO\"}]}}");
        Activity covers = Robolectric.buildActivity(VideoCoverActivity.class).setup().get();
        android.widget.ListView list = covers.findViewById(R.id.moment_list);
        // The list fills only after the cover request is answered, so the count is awaited rather
        // than read at once.
        await(() -> list.getCount() == 1);
        // A null view and id 0 are enough for performItemClick to reach the item click listener
        // for position 0.
        list.performItemClick(null, 0, 0);
        assertEquals("10086/v.mp4", shadowOf(covers).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theBeautyAppTheHomeCheckNamesIsOfferedForDownload() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // start gets the plain host activity and the parsed response, and the intent it launches
        // is then used to build the download screen.
        BeautyAppDownloadActivity.start(main, new Gson().fromJson("{\"name\":\"美颜相机\",\"downloadUrl\":\"https://chat-server.example:8443/beauty.apk\"}", CheckBeautyAppResponse.class));
        Activity screen = Robolectric.buildActivity(BeautyAppDownloadActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("视频通话需要安装美颜应用：美颜相机", ((android.widget.TextView) screen.findViewById(R.id.screen_status)).getText().toString());
        // The action button is expected to open the response's download URL as the data of a
        // started intent.
        screen.findViewById(R.id.screen_action).performClick();
        assertEquals("https://chat-server.example:8443/beauty.apk", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
