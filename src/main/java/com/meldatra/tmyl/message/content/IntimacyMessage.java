/*
 * Carries an intimacy value for targetId together with the target's nickname, avatar and city,
 * plus an isIntimacy flag. It is neither stored nor counted as unread. The byte[] constructor
 * copies all six fields and extra from the parsed instance, and CREATOR reaches it with the byte
 * array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 亲密度: the intimacy with targetId and the target's details.
 */
@MessageTag(value = "app:IntimacyMessage", flag = MessageTag.NONE)
public class IntimacyMessage extends BaseMessageContent {

    private String targetId;

    private String targetNickname;

    private String targetAvatar;

    private String targetCity;

    /**
     * Kept as a String exactly as sent; nothing here parses it into a number, so any arithmetic
     * needs a parse step that handles null or non-numeric text.
     */
    private String intimacy;

    /**
     * A missing key decodes as false, the same as an explicit false.
     */
    private boolean isIntimacy;

    public IntimacyMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public IntimacyMessage(byte[] data) {
        IntimacyMessage msg = parse(data, IntimacyMessage.class);
        targetId = msg.targetId;
        targetNickname = msg.targetNickname;
        targetAvatar = msg.targetAvatar;
        targetCity = msg.targetCity;
        intimacy = msg.intimacy;
        isIntimacy = msg.isIntimacy;
        extra = msg.extra;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getTargetCity() {
        return targetCity;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public boolean getIsIntimacy() {
        return isIntimacy;
    }

    public static final Creator<IntimacyMessage> CREATOR = new Creator<IntimacyMessage>() {
        @Override
        public IntimacyMessage createFromParcel(Parcel source) {
            return new IntimacyMessage(source.createByteArray());
        }

        @Override
        public IntimacyMessage[] newArray(int size) {
            return new IntimacyMessage[size];
        }
    };
}
