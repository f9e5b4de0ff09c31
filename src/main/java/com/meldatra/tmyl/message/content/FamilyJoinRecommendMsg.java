/*
 * Carries a recommendation text and the familyId to open, stored and counted as unread. Decoding
 * from bytes and decoding from a Parcel both go through the byte[] constructor, which copies each
 * decoded field plus extra onto this instance.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 家族推荐: a family recommended to join; tapping it opens the family.
 */
@MessageTag(value = "app:FamilyJoinRecommendMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FamilyJoinRecommendMsg extends BaseMessageContent {

    private String content;

    private String familyId;

    public FamilyJoinRecommendMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public FamilyJoinRecommendMsg(byte[] data) {
        FamilyJoinRecommendMsg msg = parse(data, FamilyJoinRecommendMsg.class);
        content = msg.content;
        familyId = msg.familyId;
        // Any field added to the class must also be copied here, or it is lost on decoding even
        // though parse read it.
        extra = msg.extra;
    }

    public String getContent() {
        return content;
    }

    public String getFamilyId() {
        return familyId;
    }

    public static final Creator<FamilyJoinRecommendMsg> CREATOR = new Creator<FamilyJoinRecommendMsg>() {
        @Override
        public FamilyJoinRecommendMsg createFromParcel(Parcel source) {
            return new FamilyJoinRecommendMsg(source.createByteArray());
        }

        @Override
        public FamilyJoinRecommendMsg[] newArray(int size) {
            return new FamilyJoinRecommendMsg[size];
        }
    };
}
