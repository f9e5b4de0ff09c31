/*
 * Carries a red envelope as chat content that the IM library keeps in history and counts as
 * unread, because its tag sets ISPERSISTED and ISCOUNTED. The byte-array constructor rebuilds
 * every field from the encoded payload. CREATOR sends parcels through that same constructor, so
 * both paths give the same state. Setters let the sending side fill the envelope before it is
 * encoded. Some fields can only be read through this class, and others can only be written.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RedEnvelopeType;

import io.rong.imlib.MessageTag;

/**
 * 红包: a red envelope in a chat or a room, grabbed by its id.
 */
@MessageTag(value = "app:RedEnvelopeMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedEnvelopeMsg extends BaseMessageContent {

    /**
     * Kept exactly as received; nothing in this class checks it for null or empty before handing
     * it out.
     */
    private String redEnvelopeId;

    private String roomId;

    private String senderId;

    private String senderName;

    private String senderAvatar;

    private String title;

    private String subtitle;

    private String desc;

    /**
     * Coins and seconds are primitives, so a payload that lacks these keys leaves them at 0 rather
     * than null.
     */
    private int coins;

    private int seconds;

    private RedEnvelopeType redEnvelopeType;

    /**
     * Both timestamps are primitive longs and read as 0 when the payload does not carry them.
     */
    private long redEnvelopeTime;

    private long sendTimestamp;

    private String redEnvelopeUser;

    /**
     * When this client got it (local time).
     */
    private long receivingTime;

    public RedEnvelopeMsg() {
    }

    /**
     * Gson fills a temporary instance from the JSON that encode wrote and each field is copied
     * from it.
     */
    public RedEnvelopeMsg(byte[] data) {
        // parse yields a separate instance, and its fields are then copied one by one. Any field
        // added to the class must also be copied here, or it is lost whenever a message is rebuilt
        // from bytes.
        RedEnvelopeMsg msg = parse(data, RedEnvelopeMsg.class);
        redEnvelopeId = msg.redEnvelopeId;
        roomId = msg.roomId;
        senderId = msg.senderId;
        senderName = msg.senderName;
        senderAvatar = msg.senderAvatar;
        title = msg.title;
        subtitle = msg.subtitle;
        desc = msg.desc;
        coins = msg.coins;
        seconds = msg.seconds;
        redEnvelopeType = msg.redEnvelopeType;
        redEnvelopeTime = msg.redEnvelopeTime;
        sendTimestamp = msg.sendTimestamp;
        redEnvelopeUser = msg.redEnvelopeUser;
        receivingTime = msg.receivingTime;
        // extra is inherited and copied like the rest, so whatever the payload carried in it
        // survives decoding.
        extra = msg.extra;
    }

    public String getRedEnvelopeId() {
        return redEnvelopeId;
    }

    public void setRedEnvelopeId(String redEnvelopeId) {
        this.redEnvelopeId = redEnvelopeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDesc() {
        return desc;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public RedEnvelopeType getRedEnvelopeType() {
        return redEnvelopeType;
    }

    public void setRedEnvelopeType(RedEnvelopeType redEnvelopeType) {
        this.redEnvelopeType = redEnvelopeType;
    }

    public long getRedEnvelopeTime() {
        return redEnvelopeTime;
    }

    public void setRedEnvelopeTime(long redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    public String getRedEnvelopeUser() {
        return redEnvelopeUser;
    }

    public void setRedEnvelopeUser(String redEnvelopeUser) {
        this.redEnvelopeUser = redEnvelopeUser;
    }

    public void setReceivingTime(long receivingTime) {
        this.receivingTime = receivingTime;
    }

    /**
     * A parcel holds the message as a single byte array at its current position. createFromParcel
     * reads that array and hands it to the byte-array constructor, so decoding from a parcel and
     * from the IM payload share one path.
     */
    public static final Creator<RedEnvelopeMsg> CREATOR = new Creator<RedEnvelopeMsg>() {
        @Override
        public RedEnvelopeMsg createFromParcel(Parcel source) {
            return new RedEnvelopeMsg(source.createByteArray());
        }

        @Override
        public RedEnvelopeMsg[] newArray(int size) {
            return new RedEnvelopeMsg[size];
        }
    };
}
