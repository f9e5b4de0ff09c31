/*
 * A Serializable greeting: an id used to delete it, its GreetMessageType, a message that holds the
 * text or the voice clip url depending on type, and a duration in seconds for voice.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.GreetMessageType;

import java.io.Serializable;

/**
 * A greeting the user set up, text or voice.
 */
public class GreetMessage implements Serializable {
    /**
     * Id, for deleting it.
     */
    private String id;

    /**
     * Type.
     */
    private GreetMessageType type;

    /**
     * Text, or the voice clip url.
     */
    private String message;

    /**
     * Voice length in seconds.
     */
    private int duration;

    public String getId() {
        return id;
    }

    public GreetMessageType getType() {
        return type;
    }

    /**
     * Read getType first: this same String is the text for a text greeting and the url for a voice
     * one.
     */
    public String getMessage() {
        return message;
    }

    public int getDuration() {
        return duration;
    }
}
