/*
 * Carries a tribe id and whether the user joined or left it. The constructor sets both, and no
 * setters are declared, so receivers can only read them.
 */
package com.meldatra.tmyl.bean.rxbus;

/**
 * Posted when the user joins or leaves a chat tribe.
 */
public class ChatTribeStateEvent {
    /**
     * Tribe id.
     */
    private String id;

    /**
     * True for joined, false for left.
     */
    private boolean join;

    public ChatTribeStateEvent(String id, boolean join) {
        this.id = id;
        this.join = join;
    }

    public String getId() {
        return id;
    }

    public boolean isJoin() {
        return join;
    }
}
