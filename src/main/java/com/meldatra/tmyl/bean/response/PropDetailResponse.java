/*
 * Details of one prop: its id, name, price and description, all strings. The price is kept as text
 * as sent rather than as a number, and the class is Serializable.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * Response of prop/v1/getDetail.
 */
public class PropDetailResponse implements Serializable {
    private String pid;
    /**
     * Prop name, price and what it does
     */
    private String name;
    private String price;
    private String desc;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }
}
