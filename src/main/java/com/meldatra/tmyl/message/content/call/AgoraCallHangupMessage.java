/*
 * Records the end of a call as a message that is stored in history and counted as unread, so the
 * ended call shows in the chat. The byte-array constructor decodes JSON and copies callId,
 * callType, duration, reason and extra. The parcel creator feeds its byte array to that
 * constructor.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

/**
 * 通话结束: call callId ended after duration seconds, or for reason when it never connected.
 */
@MessageTag(value = "app:AgoraCallHangupMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class AgoraCallHangupMessage extends BaseMessageContent {

    private String callId;

    private CallType callType;

    /**
     * Seconds.
     */
    private int duration;

    /**
     * Gson decodes this from the enum constant's name, not from HangUpReason's numeric code. An
     * unknown name therefore leaves it null rather than UNKNOWN.
     */
    private HangUpReason reason;

    public AgoraCallHangupMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public AgoraCallHangupMessage(byte[] data) {
        AgoraCallHangupMessage msg = parse(data, AgoraCallHangupMessage.class);
        callId = msg.callId;
        callType = msg.callType;
        duration = msg.duration;
        reason = msg.reason;
        extra = msg.extra;
    }

    public String getCallId() {
        return callId;
    }

    public CallType getCallType() {
        return callType;
    }

    public int getDuration() {
        return duration;
    }

    public HangUpReason getReason() {
        return reason;
    }

    public static final Creator<AgoraCallHangupMessage> CREATOR = new Creator<AgoraCallHangupMessage>() {
        @Override
        public AgoraCallHangupMessage createFromParcel(Parcel source) {
            return new AgoraCallHangupMessage(source.createByteArray());
        }

        @Override
        public AgoraCallHangupMessage[] newArray(int size) {
            return new AgoraCallHangupMessage[size];
        }
    };
}
