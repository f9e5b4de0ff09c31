/*
 * Stand-in for Agora RTC 3.x's io.agora.rtc.Constants: the client roles, the RTMP publish states
 * and the dual-mono modes of audio mixing that the app names.
 */
package io.agora.rtc;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int RTMP_STREAM_PUBLISH_STATE_IDLE = 0;
    public static final int RTMP_STREAM_PUBLISH_STATE_CONNECTING = 1;
    public static final int RTMP_STREAM_PUBLISH_STATE_RUNNING = 2;
    public static final int RTMP_STREAM_PUBLISH_STATE_FAILURE = 4;

    /**
     * Only L and R here; the real enum also has AUTO (0) and MIX (3).
     */
    public enum AudioMixingDualMonoMode {
        AUDIO_MIXING_DUAL_MONO_L(1),
        AUDIO_MIXING_DUAL_MONO_R(2);

        private final int value;

        AudioMixingDualMonoMode(int value) {
            this.value = value;
        }

        public static int getValue(AudioMixingDualMonoMode mode) {
            return mode.value;
        }
    }
}
