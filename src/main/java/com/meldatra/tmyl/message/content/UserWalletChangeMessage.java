/*
 * Reports the user's new wallet balance as a message that is neither stored nor counted. The
 * byte-array constructor decodes JSON and copies coins, point, superVip and extra, and the parcel
 * creator reuses that constructor.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 钱包变动: the user's new coins and points; superVip only when it changed.
 */
@MessageTag(value = "app:UserWalletChangeMessage", flag = MessageTag.NONE)
public class UserWalletChangeMessage extends BaseMessageContent {

    /**
     * An absent coins or point decodes to 0, which cannot be told apart from a real zero balance.
     */
    private int coins;

    private int point;

    /**
     * This is a boxed Boolean, so an absent value stays null and is distinct from false. Callers
     * must check for null before unboxing it.
     */
    private Boolean superVip;

    public UserWalletChangeMessage() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public UserWalletChangeMessage(byte[] data) {
        UserWalletChangeMessage msg = parse(data, UserWalletChangeMessage.class);
        coins = msg.coins;
        point = msg.point;
        superVip = msg.superVip;
        extra = msg.extra;
    }

    public int getCoins() {
        return coins;
    }

    public int getPoint() {
        return point;
    }

    public Boolean getSuperVip() {
        return superVip;
    }

    public static final Creator<UserWalletChangeMessage> CREATOR = new Creator<UserWalletChangeMessage>() {
        @Override
        public UserWalletChangeMessage createFromParcel(Parcel source) {
            return new UserWalletChangeMessage(source.createByteArray());
        }

        @Override
        public UserWalletChangeMessage[] newArray(int size) {
            return new UserWalletChangeMessage[size];
        }
    };
}
