// Stand-in for RongCloud CallLib's RongCallCommon: media types, disconnect reasons and errors of a call.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO, VIDEO
    }

    /** Values: HANGUP 1 (we hung up), BUSY_LINE 2, REMOTE_HANGUP 3, OTHER_DEVICE_HAD_ACCEPTED 4. */
    public enum CallDisconnectedReason {
        HANGUP(1), BUSY_LINE(2), REMOTE_HANGUP(3), OTHER_DEVICE_HAD_ACCEPTED(4);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallErrorCode {
        NETWORK_UNAVAILABLE(1), CALL_IN_PROGRESS(2);

        private final int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
