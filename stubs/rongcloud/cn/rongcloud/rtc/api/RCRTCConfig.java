// Stand-in for RongCloud RTC's RCRTCConfig: engine options (only the encoder-texture switch is set).
package cn.rongcloud.rtc.api;

public class RCRTCConfig {
    private boolean encoderTexture;


    public static class Builder {
        private final RCRTCConfig config = new RCRTCConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder enableEncoderTexture(boolean enable) {
            config.encoderTexture = enable;
            return this;
        }

        public RCRTCConfig build() {
            return config;
        }
    }
}
