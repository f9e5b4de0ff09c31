/*
 * Maps numeric hang-up codes to reasons, each with a description string. valueOf(int) overloads
 * the enum's built-in valueOf(String) and looks the code up by a linear scan.
 */
package com.meldatra.tmyl.message.content.call;

/**
 * Why a call ended. The codes 1-3 are those of RongCallCommon.CallDisconnectedReason; the code is
 * sent to the server with the hang-up.
 */
public enum HangUpReason {
    UNKNOWN(0, "通话已结束"),
    HANGUP(1, "已挂断"),
    BUSY_LINE(2, "对方忙线中"),
    REMOTE_HANGUP(3, "对方已挂断"),
    KICKED_BY_SERVER(5, "通话被服务器结束"),
    SERVICE_DISCONNECTED(6, "通话服务已断开"),
    POLLING_CHECK(7, "通话状态检查失败");

    private final int code;
    private final String desc;

    HangUpReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A code no reason has gives UNKNOWN.
     */
    public static HangUpReason valueOf(int code) {
        for (HangUpReason reason : values()) {
            if (reason.code == code) {
                return reason;
            }
        }
        // This is reached for 4, for negatives and for any other unlisted code. For example,
        // valueOf(4) returns UNKNOWN, whose code is 0, so getCode on the result can differ from
        // the input.
        return UNKNOWN;
    }
}
