/*
 * Announces a new Gender for userId; its NONE flag means it is neither stored nor counted as
 * unread. The byte[] constructor copies userId, gender and extra from the decoded temporary
 * instance. CREATOR feeds that constructor the byte array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.Gender;

import io.rong.imlib.MessageTag;

/**
 * The gender of userId changed.
 */
@MessageTag(value = "app:GenderChangeMessage", flag = MessageTag.NONE)
public class GenderChangeMessage extends BaseMessageContent {

    private String userId;

    /**
     * Gson maps this by Gender constant name, so an unknown name or a missing key leaves it null.
     */
    private Gender gender;

    public GenderChangeMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public GenderChangeMessage(byte[] data) {
        GenderChangeMessage msg = parse(data, GenderChangeMessage.class);
        userId = msg.userId;
        gender = msg.gender;
        extra = msg.extra;
    }

    public String getUserId() {
        return userId;
    }

    public Gender getGender() {
        return gender;
    }

    public static final Creator<GenderChangeMessage> CREATOR = new Creator<GenderChangeMessage>() {
        @Override
        public GenderChangeMessage createFromParcel(Parcel source) {
            return new GenderChangeMessage(source.createByteArray());
        }

        @Override
        public GenderChangeMessage[] newArray(int size) {
            return new GenderChangeMessage[size];
        }
    };
}
