/*
 * Describes a red envelope: who sent it and where, its coins and texts, who may grab it, and when
 * it opens. Unlike most responses here it has setters, so code can build or change the object, and
 * it implements Serializable. Every field except sendTimestamp has a setter.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RedEnvelopeType;

import java.io.Serializable;

public class GetRedEnvelopeResponse implements Serializable {
    /**
     * Sender's avatar url
     */
    private String avatar;

    /**
     * Coins in the envelope
     */
    private int coins;

    /**
     * Room the envelope was sent in
     */
    private String roomId;

    /**
     * Sender's name
     */
    private String name;

    /**
     * Envelope id
     */
    private String redEnvelopeId;

    /**
     * Where the envelope was sent
     */
    private RedEnvelopeType redEnvelopeType;

    /**
     * Who may grab the envelope
     */
    private String redEnvelopeUser;

    /**
     * Seconds until it can be grabbed
     */
    private int seconds;

    /**
     * Text of the envelope
     */
    private String text;

    /**
     * Title of the envelope
     */
    private String title;

    /**
     * Time the envelope opens, in ms
     */
    private long redEnvelopeTime;

    /**
     * Time it was sent, in ms
     */
    private long sendTimestamp;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedEnvelopeId() {
        return redEnvelopeId;
    }

    public void setRedEnvelopeId(String redEnvelopeId) {
        this.redEnvelopeId = redEnvelopeId;
    }

    public RedEnvelopeType getRedEnvelopeType() {
        return redEnvelopeType;
    }

    public void setRedEnvelopeType(RedEnvelopeType redEnvelopeType) {
        this.redEnvelopeType = redEnvelopeType;
    }

    /**
     * Who may grab the envelope, kept as one string rather than a list.
     */
    public String getRedEnvelopeUser() {
        return redEnvelopeUser;
    }

    public void setRedEnvelopeUser(String redEnvelopeUser) {
        this.redEnvelopeUser = redEnvelopeUser;
    }

    /**
     * A relative wait in seconds, unlike redEnvelopeTime and sendTimestamp, which are absolute
     * times in milliseconds. Convert units before comparing them; for example, 5 seconds is 5000
     * ms.
     */
    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getRedEnvelopeTime() {
        return redEnvelopeTime;
    }

    public void setRedEnvelopeTime(long redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }

    /**
     * There is no setter for this field in the class, so code here cannot change it once the
     * object is made.
     */
    public long getSendTimestamp() {
        return sendTimestamp;
    }
}
