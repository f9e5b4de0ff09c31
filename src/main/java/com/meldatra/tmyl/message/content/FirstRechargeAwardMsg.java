/*
 * Signals a first-recharge award and has no fields of its own, so any data it carries sits in the
 * inherited extra. Its NONE flag keeps it out of local storage and unread counts. Byte decoding
 * and Parcel decoding both end in the byte[] constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 首充奖励: the first recharge award, shown in a dialog.
 */
@MessageTag(value = "app:FirstRechargeAwardMsg", flag = MessageTag.NONE)
public class FirstRechargeAwardMsg extends BaseMessageContent {

    public FirstRechargeAwardMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public FirstRechargeAwardMsg(byte[] data) {
        // The decoded instance is needed only for its extra.
        FirstRechargeAwardMsg msg = parse(data, FirstRechargeAwardMsg.class);
        extra = msg.extra;
    }

    public static final Creator<FirstRechargeAwardMsg> CREATOR = new Creator<FirstRechargeAwardMsg>() {
        @Override
        public FirstRechargeAwardMsg createFromParcel(Parcel source) {
            return new FirstRechargeAwardMsg(source.createByteArray());
        }

        @Override
        public FirstRechargeAwardMsg[] newArray(int size) {
            return new FirstRechargeAwardMsg[size];
        }
    };
}
