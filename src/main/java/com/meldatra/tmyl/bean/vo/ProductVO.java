package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

/**
 * A product for sale.
 */
public class ProductVO implements Serializable {

    /**
     * Product id, the pid an order is made for
     */
    private String pid;

    public String getPid() {
        return pid;
    }

    /**
     * Product name
     */
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Price text
     */
    private String price;

    public String getPrice() {
        return price;
    }
}
