/*
 * Carries one int price, fixed in the constructor and sent as given.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Sets the voice or video call price.
 */
public class UpdatePriceRequest {
    /**
     * Gold per minute.
     */
    private int price;

    public UpdatePriceRequest(int price) {
        this.price = price;
    }
}
