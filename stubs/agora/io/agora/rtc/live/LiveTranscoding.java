/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.live.LiveTranscoding: the layout of an RTMP push as
 * the app fills it in.
 */
package io.agora.rtc.live;

import io.agora.rtc.video.AgoraImage;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {
    /**
     * These start at 0 here; the real defaults are 360x640, 400 Kbps, 15 fps.
     */
    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public AgoraImage backgroundImage;
    public AgoraImage watermark;
    private List<TranscodingUser> users = new ArrayList<>();

    public void setUsers(List<TranscodingUser> users) {
        this.users = new ArrayList<>(users);
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
