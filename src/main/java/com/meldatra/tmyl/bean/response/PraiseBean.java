/*
 * Praise result for a moment. Its two fields match MomentBean's praise fields, and praiseCnt is an
 * Integer that may be null.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of moment/v1/p.
 */
public class PraiseBean {
    /**
     * Number of praises
     */
    private Integer praiseCnt;

    /**
     * User praised it
     */
    private boolean hasPraise;

    public Integer getPraiseCnt() {
        return praiseCnt;
    }

    public boolean getHasPraise() {
        return hasPraise;
    }
}
