package com.meldatra.tmyl.bean.vo;

/**
 * A product for sale.
 */
public class ProductVO {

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
