/*
 * Describes a change to one moment in the list: Type says what changed, position says which item,
 * and praiseBean holds the new like state. The single constructor sets all three, and getters read
 * them back.
 */
package com.meldatra.tmyl.bean.rxbus;

import com.meldatra.tmyl.bean.response.PraiseBean;

/**
 * Posted when a moment in the list changes.
 */
public class MomentEvent {
    /**
     * What changed.
     */
    private Type type;

    /**
     * Position of the moment in the list.
     */
    private int position;

    /**
     * New like state, for LIKE_CHANGE.
     */
    private PraiseBean praiseBean;

    /**
     * For BLOCK, praiseBean carries nothing the event defines, so a caller may pass null.
     * Receivers should read it only for LIKE_CHANGE.
     */
    public MomentEvent(Type type, int position, PraiseBean praiseBean) {
        this.type = type;
        this.position = position;
        this.praiseBean = praiseBean;
    }

    public Type getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public PraiseBean getPraiseBean() {
        return praiseBean;
    }

    public enum Type {
        LIKE_CHANGE,
        BLOCK
    }
}
