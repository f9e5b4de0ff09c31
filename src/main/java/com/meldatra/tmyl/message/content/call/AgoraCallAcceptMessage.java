/*
 * Tells the caller that the callee accepted a call, as a message that is neither stored nor
 * counted. The byte-array constructor decodes JSON and copies callId and extra, and the parcel
 * creator passes its byte array to that constructor.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;

import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

/**
 * The callee accepted call callId.
 */
@MessageTag(value = "app:AgoraCallAcceptMessage", flag = MessageTag.NONE)
public class AgoraCallAcceptMessage extends BaseMessageContent {

    private String callId;

    public AgoraCallAcceptMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public AgoraCallAcceptMessage(byte[] data) {
        AgoraCallAcceptMessage msg = parse(data, AgoraCallAcceptMessage.class);
        callId = msg.callId;
        extra = msg.extra;
    }

    /**
     * Returns null when the sender omitted callId; nothing in this class checks the id.
     */
    public String getCallId() {
        return callId;
    }

    public static final Creator<AgoraCallAcceptMessage> CREATOR = new Creator<AgoraCallAcceptMessage>() {
        @Override
        public AgoraCallAcceptMessage createFromParcel(Parcel source) {
            return new AgoraCallAcceptMessage(source.createByteArray());
        }

        @Override
        public AgoraCallAcceptMessage[] newArray(int size) {
            return new AgoraCallAcceptMessage[size];
        }
    };
}
