// Stand-in for RongCloud IMLib's IRongCoreEnum: the error codes of the core client (tags).
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        TAG_NOT_EXIST(33101, "tag does not exist"), TAG_ALREADY_EXISTS(33102, "tag already exists");

        private final int value;
        private final String message;

        CoreErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
