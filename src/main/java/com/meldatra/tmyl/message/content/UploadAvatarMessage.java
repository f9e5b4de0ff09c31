/*
 * Asks the user to upload an avatar, as a message that is neither stored nor counted and carries
 * no fields of its own. The byte-array constructor still decodes the JSON so that extra is kept.
 * The parcel creator goes through that constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Asks the user to upload an avatar.
 */
@MessageTag(value = "app:UploadAvatarMessage", flag = MessageTag.NONE)
public class UploadAvatarMessage extends BaseMessageContent {

    public UploadAvatarMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public UploadAvatarMessage(byte[] data) {
        UploadAvatarMessage msg = parse(data, UploadAvatarMessage.class);
        extra = msg.extra;
    }

    public static final Creator<UploadAvatarMessage> CREATOR = new Creator<UploadAvatarMessage>() {
        @Override
        public UploadAvatarMessage createFromParcel(Parcel source) {
            return new UploadAvatarMessage(source.createByteArray());
        }

        @Override
        public UploadAvatarMessage[] newArray(int size) {
            return new UploadAvatarMessage[size];
        }
    };
}
