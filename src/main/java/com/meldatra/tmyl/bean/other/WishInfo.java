package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * A room wish.
 */
public class WishInfo implements Serializable {
    private String wishId;
    /**
     * The wished gift's name
     */
    private String name;
    /**
     * How many are wished, and how many were given so far
     */
    private int num;
    private int finishNum;

    public String getWishId() {
        return wishId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getFinishNum() {
        return finishNum;
    }
}
