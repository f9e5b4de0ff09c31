/*
 * Carries a call invitation as a message that is neither stored nor counted. The byte-array
 * constructor decodes JSON and copies callId, callType, callSource and extra, and the parcel
 * creator goes through that constructor. The accept and hang-up messages carry a callId field of
 * the same name.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

/**
 * 通话邀请: the caller invites to call callId.
 */
@MessageTag(value = "app:AgoraCallInviteMessage", flag = MessageTag.NONE)
public class AgoraCallInviteMessage extends BaseMessageContent {

    private String callId;

    /**
     * callType and callSource are enums decoded by name, so a name the app's enum lacks decodes to
     * null.
     */
    private CallType callType;

    private CallSource callSource;

    public AgoraCallInviteMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public AgoraCallInviteMessage(byte[] data) {
        AgoraCallInviteMessage msg = parse(data, AgoraCallInviteMessage.class);
        callId = msg.callId;
        callType = msg.callType;
        callSource = msg.callSource;
        extra = msg.extra;
    }

    public String getCallId() {
        return callId;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallSource getCallSource() {
        return callSource;
    }

    public static final Creator<AgoraCallInviteMessage> CREATOR = new Creator<AgoraCallInviteMessage>() {
        @Override
        public AgoraCallInviteMessage createFromParcel(Parcel source) {
            return new AgoraCallInviteMessage(source.createByteArray());
        }

        @Override
        public AgoraCallInviteMessage[] newArray(int size) {
            return new AgoraCallInviteMessage[size];
        }
    };
}
