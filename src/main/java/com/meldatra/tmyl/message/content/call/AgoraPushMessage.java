/*
 * Holds a running call's details as a message that is neither stored nor counted. Unlike the other
 * call messages it has setters and no getters, so it is filled field by field and then passed on
 * whole. Reading it back goes through the byte-array constructor, which decodes JSON and copies
 * all eight fields and extra. The parcel creator reads one byte array and hands it to that
 * constructor, so the parcel must hold the encoded bytes at that position.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

/**
 * The running call, handed to the app's own receivers as a broadcast extra.
 */
@MessageTag(value = "app:AgoraPushMessage", flag = MessageTag.NONE)
public class AgoraPushMessage extends BaseMessageContent {

    private String targetId;

    private CallType callType;

    private String callId;

    /**
     * caller and resume are primitives, so either one decodes to false when absent from the JSON.
     */
    private boolean caller;

    private boolean resume;

    private CallSource callSource;

    private String token;

    /**
     * No unit is stated for pushTime here, and it decodes to 0 when absent.
     */
    private long pushTime;

    public AgoraPushMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public AgoraPushMessage(byte[] data) {
        AgoraPushMessage msg = parse(data, AgoraPushMessage.class);
        targetId = msg.targetId;
        callType = msg.callType;
        callId = msg.callId;
        caller = msg.caller;
        resume = msg.resume;
        callSource = msg.callSource;
        token = msg.token;
        pushTime = msg.pushTime;
        extra = msg.extra;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCaller(boolean caller) {
        this.caller = caller;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public void setCallSource(CallSource callSource) {
        this.callSource = callSource;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public static final Creator<AgoraPushMessage> CREATOR = new Creator<AgoraPushMessage>() {
        @Override
        public AgoraPushMessage createFromParcel(Parcel source) {
            return new AgoraPushMessage(source.createByteArray());
        }

        @Override
        public AgoraPushMessage[] newArray(int size) {
            return new AgoraPushMessage[size];
        }
    };
}
