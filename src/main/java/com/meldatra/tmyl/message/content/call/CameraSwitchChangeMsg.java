/*
 * Tells the other side of a call that the camera was turned on or off, as a message that is
 * neither stored nor counted. The byte-array constructor decodes JSON and copies callId,
 * targetCameraEnable and extra, and the parcel creator goes through that constructor.
 */
package com.meldatra.tmyl.message.content.call;

import android.os.Parcel;

import com.meldatra.tmyl.message.content.BaseMessageContent;

import io.rong.imlib.MessageTag;

/**
 * The peer of call callId turned its camera on or off.
 */
@MessageTag(value = "app:CameraSwitchChangeMsg", flag = MessageTag.NONE)
public class CameraSwitchChangeMsg extends BaseMessageContent {

    private String callId;

    /**
     * True means the camera is on. An absent value decodes to false, which reads as camera off.
     */
    private boolean targetCameraEnable;

    public CameraSwitchChangeMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public CameraSwitchChangeMsg(byte[] data) {
        CameraSwitchChangeMsg msg = parse(data, CameraSwitchChangeMsg.class);
        callId = msg.callId;
        targetCameraEnable = msg.targetCameraEnable;
        extra = msg.extra;
    }

    public String getCallId() {
        return callId;
    }

    public boolean isTargetCameraEnable() {
        return targetCameraEnable;
    }

    public static final Creator<CameraSwitchChangeMsg> CREATOR = new Creator<CameraSwitchChangeMsg>() {
        @Override
        public CameraSwitchChangeMsg createFromParcel(Parcel source) {
            return new CameraSwitchChangeMsg(source.createByteArray());
        }

        @Override
        public CameraSwitchChangeMsg[] newArray(int size) {
            return new CameraSwitchChangeMsg[size];
        }
    };
}
