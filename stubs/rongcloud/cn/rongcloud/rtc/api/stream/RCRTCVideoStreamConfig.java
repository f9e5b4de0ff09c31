// Stand-in for RongCloud RTC's RCRTCVideoStreamConfig: resolution, frame rate and bit-rate bounds of a video stream.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public class RCRTCVideoStreamConfig {
    private RCRTCParamsType.RCRTCVideoResolution resolution;
    private RCRTCParamsType.RCRTCVideoFps fps;
    private int minRate;
    private int maxRate;

    public static class Builder {
        private final RCRTCVideoStreamConfig config = new RCRTCVideoStreamConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
            config.resolution = resolution;
            return this;
        }

        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps fps) {
            config.fps = fps;
            return this;
        }

        public Builder setMinRate(int minRate) {
            config.minRate = minRate;
            return this;
        }

        public Builder setMaxRate(int maxRate) {
            config.maxRate = maxRate;
            return this;
        }

        public RCRTCVideoStreamConfig build() {
            return config;
        }
    }
}
