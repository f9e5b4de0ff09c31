/*
 * Carries one room wish: the gift name, the target count num and the count finishNum received so
 * far.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * A room wish: an anchor's wish for a number of one gift, and how many have come.
 */
public class WishInfo implements Serializable {
    private String id;
    private String giftName;
    private int num;
    private int finishNum;

    public String getId() {
        return id;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * This is the goal that finishNum counts toward; the class itself does not compare the two.
     */
    public int getNum() {
        return num;
    }

    public int getFinishNum() {
        return finishNum;
    }
}
