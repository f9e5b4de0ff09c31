/*
 * Reports one mic seat command: the command, the user it acts on, and the complete seat list after
 * it, all decoded from the payload by the byte-array constructor. The NONE tag keeps the message
 * out of history and unread counts.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.MicCmd;
import com.meldatra.tmyl.bean.other.MicVO;

import io.rong.imlib.MessageTag;

import java.util.List;

/**
 * 麦位控制: cmd on targetUserId and the mic list after it.
 */
@MessageTag(value = "app:RoomMicPositionControlMessage", flag = MessageTag.NONE)
public class RoomMicPositionControlMessage extends BaseMessageContent {

    private MicCmd cmd;

    private String targetUserId;

    /**
     * The list decoded from the payload is taken over as is and returned directly by the getter,
     * so a caller that changes it changes this message. It is null when the payload has no
     * micPosList key.
     */
    private List<MicVO> micPosList;

    public RoomMicPositionControlMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RoomMicPositionControlMessage(byte[] data) {
        RoomMicPositionControlMessage msg = parse(data, RoomMicPositionControlMessage.class);
        cmd = msg.cmd;
        targetUserId = msg.targetUserId;
        micPosList = msg.micPosList;
        extra = msg.extra;
    }

    public MicCmd getCmd() {
        return cmd;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public List<MicVO> getMicPosList() {
        return micPosList;
    }

    /**
     * createFromParcel reads the parcel's single byte array and decodes it with the byte-array
     * constructor.
     */
    public static final Creator<RoomMicPositionControlMessage> CREATOR = new Creator<RoomMicPositionControlMessage>() {
        @Override
        public RoomMicPositionControlMessage createFromParcel(Parcel source) {
            return new RoomMicPositionControlMessage(source.createByteArray());
        }

        @Override
        public RoomMicPositionControlMessage[] newArray(int size) {
            return new RoomMicPositionControlMessage[size];
        }
    };
}
