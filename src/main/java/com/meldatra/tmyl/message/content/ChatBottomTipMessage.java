/*
 * Carries what a timed tip needs: the conversation, an image URL, a title, text and a duration in
 * seconds. All of these are written as JSON and restored field by field in the byte[] constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * A tip shown for showTime seconds above the input of the conversation with targetId.
 */
@MessageTag(value = "app:ChatBottomTipMessage", flag = MessageTag.NONE)
public class ChatBottomTipMessage extends BaseMessageContent {

    private String targetId;

    private String imgUrl;

    private String title;

    private String text;

    /**
     * Seconds.
     */
    private int showTime;

    /**
     * Gson's temporary instance in parse is created through this constructor.
     */
    public ChatBottomTipMessage() {
    }

    /**
     * The argument order differs from the field order: showTime comes second, after targetId and
     * before imgUrl.
     */
    public ChatBottomTipMessage(String targetId, int showTime, String imgUrl, String title, String text) {
        this.targetId = targetId;
        this.showTime = showTime;
        this.imgUrl = imgUrl;
        this.title = title;
        this.text = text;
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public ChatBottomTipMessage(byte[] data) {
        ChatBottomTipMessage msg = parse(data, ChatBottomTipMessage.class);
        targetId = msg.targetId;
        imgUrl = msg.imgUrl;
        title = msg.title;
        text = msg.text;
        // When the JSON lacks it, showTime is 0.
        showTime = msg.showTime;
        extra = msg.extra;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getShowTime() {
        return showTime;
    }

    /**
     * Unparcelling goes through the byte[] constructor, since writeToParcel stores only the
     * encoded JSON.
     */
    public static final Creator<ChatBottomTipMessage> CREATOR = new Creator<ChatBottomTipMessage>() {
        @Override
        public ChatBottomTipMessage createFromParcel(Parcel source) {
            return new ChatBottomTipMessage(source.createByteArray());
        }

        @Override
        public ChatBottomTipMessage[] newArray(int size) {
            return new ChatBottomTipMessage[size];
        }
    };
}
