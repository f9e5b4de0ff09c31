/*
 * Carries a join announcement for familyId: the new member's userId, nickname and avatar, a
 * content text and a button label. It is stored and counted as unread. The byte[] constructor
 * copies all six fields and extra from the parsed instance, and CREATOR reaches it with the byte
 * array read from a Parcel.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 家族新成员: a member joined the family; other members can welcome them.
 */
@MessageTag(value = "app:NewFamilyMemberMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class NewFamilyMemberMsg extends BaseMessageContent {

    private String familyId;

    private String userId;

    /**
     * Spelled nickName, so with Gson's default naming the JSON key must match that case exactly.
     */
    private String nickName;

    private String userAvatar;

    private String content;

    /**
     * Text of the welcome button.
     */
    private String button;

    public NewFamilyMemberMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public NewFamilyMemberMsg(byte[] data) {
        NewFamilyMemberMsg msg = parse(data, NewFamilyMemberMsg.class);
        familyId = msg.familyId;
        userId = msg.userId;
        nickName = msg.nickName;
        userAvatar = msg.userAvatar;
        content = msg.content;
        button = msg.button;
        // Each field added to the class needs its own copy line here, or it decodes into the
        // temporary instance and is then discarded.
        extra = msg.extra;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }

    public static final Creator<NewFamilyMemberMsg> CREATOR = new Creator<NewFamilyMemberMsg>() {
        @Override
        public NewFamilyMemberMsg createFromParcel(Parcel source) {
            return new NewFamilyMemberMsg(source.createByteArray());
        }

        @Override
        public NewFamilyMemberMsg[] newArray(int size) {
            return new NewFamilyMemberMsg[size];
        }
    };
}
