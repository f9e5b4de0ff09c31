/*
 * Holds the family guide text as a message content that is stored and counted as unread. It is
 * built in one of two ways: from a FamilyBeforeChatResponse, taking only its guide text, or from
 * encoded bytes through parse. CREATOR sends Parcel input down the byte path.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;

import io.rong.imlib.MessageTag;

/**
 * 家族引导: the family guide text, inserted locally at the top of a family chat (never sent).
 */
@MessageTag(value = "app:FamilyGuideMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FamilyGuideMessage extends BaseMessageContent {

    private String content;

    public FamilyGuideMessage() {
    }

    /**
     * Only content is set here and extra is not assigned; a null chatResponse throws
     * NullPointerException.
     */
    public FamilyGuideMessage(FamilyBeforeChatResponse chatResponse) {
        this.content = chatResponse.getFamilyGuide();
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public FamilyGuideMessage(byte[] data) {
        FamilyGuideMessage msg = parse(data, FamilyGuideMessage.class);
        content = msg.content;
        extra = msg.extra;
    }

    public String getContent() {
        return content;
    }

    public static final Creator<FamilyGuideMessage> CREATOR = new Creator<FamilyGuideMessage>() {
        @Override
        public FamilyGuideMessage createFromParcel(Parcel source) {
            return new FamilyGuideMessage(source.createByteArray());
        }

        @Override
        public FamilyGuideMessage[] newArray(int size) {
            return new FamilyGuideMessage[size];
        }
    };
}
