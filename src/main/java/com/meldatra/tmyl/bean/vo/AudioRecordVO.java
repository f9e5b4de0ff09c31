/*
 * One voice call record: its id, the other user's nickname, its length and a time string. The time
 * is kept as text and never parsed here.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * A voice call record of the message page's call record tab.
 */
public class AudioRecordVO {
    /**
     * Record id, the body of msg/v1/audioRecord and the record a voice comment answers.
     */
    private String id;

    /**
     * The other user's nickname.
     */
    private String nickname;

    /**
     * Length in seconds.
     */
    private int duration;

    private String time;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Whole seconds; for example, 125 means a call of two minutes five seconds.
     */
    public int getDuration() {
        return duration;
    }

    public String getTime() {
        return time;
    }
}
