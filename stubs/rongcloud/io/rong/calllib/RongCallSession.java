// Stand-in for RongCloud CallLib's RongCallSession: one 1-to-1 call (id, media type, caller, target and
// its start, active and end times in ms).
package io.rong.calllib;

public class RongCallSession {
    private final String callId;
    private final RongCallCommon.CallMediaType mediaType;
    private final String callerUserId;
    private final String targetId;
    private final long startTime;
    private long activeTime;
    private long endTime;

    RongCallSession(String callId, RongCallCommon.CallMediaType mediaType, String callerUserId, String targetId) {
        this.callId = callId;
        this.mediaType = mediaType;
        this.callerUserId = callerUserId;
        this.targetId = targetId;
        this.startTime = System.currentTimeMillis();
    }

    public String getCallId() {
        return callId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getEndTime() {
        return endTime;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
