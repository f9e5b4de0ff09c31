/*
 * Wraps one ExpressionMsgResponse.ExpressionMsg as a message content. Its NONE flag means the IM
 * library neither stores it nor counts it as unread. The byte[] constructor rebuilds it from
 * encoded bytes, and CREATOR calls that constructor for Parcel input.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.response.ExpressionMsgResponse;

import io.rong.imlib.MessageTag;

/**
 * 表情: an expression sent in the room.
 */
@MessageTag(value = "app:ExpressionMessage", flag = MessageTag.NONE)
public class ExpressionMessage extends BaseMessageContent {

    private ExpressionMsgResponse.ExpressionMsg expressionMsg;

    public ExpressionMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public ExpressionMessage(byte[] data) {
        ExpressionMessage msg = parse(data, ExpressionMessage.class);
        // Left null when the JSON has no expressionMsg key, so getExpressionMsg can return null.
        expressionMsg = msg.expressionMsg;
        extra = msg.extra;
    }

    public ExpressionMsgResponse.ExpressionMsg getExpressionMsg() {
        return expressionMsg;
    }

    public static final Creator<ExpressionMessage> CREATOR = new Creator<ExpressionMessage>() {
        @Override
        public ExpressionMessage createFromParcel(Parcel source) {
            return new ExpressionMessage(source.createByteArray());
        }

        @Override
        public ExpressionMessage[] newArray(int size) {
            return new ExpressionMessage[size];
        }
    };
}
