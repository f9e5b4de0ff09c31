// Stand-in for RongCloud RTC's RCRTCParamsType: the video resolutions and frame rates a stream is set to.
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {
    public enum RCRTCVideoResolution {
        /**
         * Only two resolutions here; the real enum lists many more.
         */
        RESOLUTION_480_640(480, 640), RESOLUTION_720_1280(720, 1280);

        private final int width;
        private final int height;

        RCRTCVideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public enum RCRTCVideoFps {
        Fps_15
    }
}
