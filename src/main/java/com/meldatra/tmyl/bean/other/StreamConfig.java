/*
 * Read-only settings for the mixed live stream: an on/off flag, the canvas size, the video bitrate
 * and frame rate, the rectangles where each user's video sits, the RTMP push address and a
 * background picture. The class has no setters or explicit constructor, so every value comes from
 * deserialization, and a field missing from the input keeps its default of false, 0 or null.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;
import java.util.List;

/**
 * Settings of the mixed live stream pushed by the room.
 */
public class StreamConfig implements Serializable {
    /**
     * Enable stream.
     */
    private boolean enableStream;

    /**
     * Canvas width.
     */
    private int canvasWidth;

    /**
     * Canvas height.
     */
    private int canvasHeight;

    /**
     * Video bitrate.
     */
    private int videoBitrate;

    /**
     * Video framerate.
     */
    private int videoFramerate;

    /**
     * Canvas user list.
     */
    private List<CanvasUser> canvasUserList;

    /**
     * RTMP address the mixed stream is pushed to.
     */
    private String pushStreamUrl;

    /**
     * Background picture of the mixed stream.
     */
    private String pushStreamBgUrl;

    public boolean isEnableStream() {
        return enableStream;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoFramerate() {
        return videoFramerate;
    }

    /**
     * Each CanvasUser gives one user's x, y, width and height; the list is null when the input has
     * no such field.
     */
    public List<CanvasUser> getCanvasUserList() {
        return canvasUserList;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public String getPushStreamBgUrl() {
        return pushStreamBgUrl;
    }
}
