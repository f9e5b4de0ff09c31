/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.video.VideoEncoderConfiguration: frame rate,
 * dimensions and orientation of the local video, with the preset dimensions the app lists.
 */
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public static final VideoDimensions VD_320x240 = new VideoDimensions(320, 240);
    public static final VideoDimensions VD_480x360 = new VideoDimensions(480, 360);
    public static final VideoDimensions VD_640x360 = new VideoDimensions(640, 360);
    public static final VideoDimensions VD_640x480 = new VideoDimensions(640, 480);
    public static final VideoDimensions VD_1280x720 = new VideoDimensions(1280, 720);

    public int frameRate = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    public VideoDimensions dimensions = VD_640x360;
    public ORIENTATION_MODE orientationMode = ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Only 15 fps here; the real enum runs from 1 to 60 fps.
     */
    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The real enum also has ORIENTATION_MODE_FIXED_LANDSCAPE.
     */
    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE,
        ORIENTATION_MODE_FIXED_PORTRAIT
    }
}
