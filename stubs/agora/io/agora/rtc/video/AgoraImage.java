/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.video.AgoraImage: an image placed on a transcoding
 * canvas (background or watermark).
 */
package io.agora.rtc.video;

public class AgoraImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
    public int zOrder;
}
