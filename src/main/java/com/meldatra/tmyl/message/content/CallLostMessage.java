/*
 * Keeps the media type as an int in the JSON and exposes it as a RongCallCommon.CallMediaType; the
 * message is stored and counted as unread.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;

/**
 * 未接来电: a call the peer did not answer. mediaType 1 is a voice call, 2 a video call.
 */
@MessageTag(value = "app:CallLostMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CallLostMessage extends BaseMessageContent {

    /**
     * 1 voice, 2 video.
     */
    private int mediaType;

    public CallLostMessage() {
    }

    /**
     * The value is not checked, so for example 3 is stored as given.
     */
    public CallLostMessage(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public CallLostMessage(byte[] data) {
        CallLostMessage msg = parse(data, CallLostMessage.class);
        // A JSON without mediaType leaves the int at 0.
        mediaType = msg.mediaType;
        extra = msg.extra;
    }

    /**
     * 1 is AUDIO; any other value is VIDEO.
     */
    public RongCallCommon.CallMediaType getMediaType() {
        // For example, 2 gives VIDEO, and 0 from a missing field also gives VIDEO.
        return mediaType == 1 ? RongCallCommon.CallMediaType.AUDIO : RongCallCommon.CallMediaType.VIDEO;
    }

    public static final Creator<CallLostMessage> CREATOR = new Creator<CallLostMessage>() {
        @Override
        public CallLostMessage createFromParcel(Parcel source) {
            return new CallLostMessage(source.createByteArray());
        }

        @Override
        public CallLostMessage[] newArray(int size) {
            return new CallLostMessage[size];
        }
    };
}
