/*
 * Everything the coin store takes from one call: the products on sale, the first-charge and
 * super-charge offers, the retention offer, and which pay ways to offer. The booleans read false
 * when a key is missing, so an absent flag means not offered or not bound. The class is
 * Serializable, so Java serialization also writes every non-null field and fails on any field
 * object that is not Serializable; PaymentRetentionVO is.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.io.Serializable;
import java.util.List;

/**
 * Response of other/v2/coins.
 */
public class ListCoinsResponse implements Serializable {
    /**
     * The coin products on sale
     */
    private List<CoinProductVO> products;

    /**
     * Offer the first-charge gift pack
     */
    private boolean showFirstGiftPack;

    /**
     * Product of the first charge
     */
    private CoinProductVO firstChargeProduct;

    /**
     * Retention offer when paying is left
     */
    private PaymentRetentionVO paymentRetentionVO;

    /**
     * The first-charge gift pack
     */
    private FirstGiftPackResponse giftPackResponse;

    /**
     * Offer bank card pay
     */
    private boolean showBankCardPay;

    /**
     * User has bound a bank card
     */
    private boolean boundBankCard;

    /**
     * Offer the first charge
     */
    private boolean showFirstCharge;

    /**
     * Super first charge; null when none
     */
    private SuperChargeVO superChargeVO;

    /**
     * Returns the held list itself, not a copy, so a caller's changes to it show in this response.
     */
    public List<CoinProductVO> getProducts() {
        return products;
    }

    public boolean isShowFirstGiftPack() {
        return showFirstGiftPack;
    }

    public CoinProductVO getFirstChargeProduct() {
        return firstChargeProduct;
    }

    public PaymentRetentionVO getPaymentRetentionVO() {
        return paymentRetentionVO;
    }

    public FirstGiftPackResponse getGiftPackResponse() {
        return giftPackResponse;
    }

    public boolean isShowBankCardPay() {
        return showBankCardPay;
    }

    public boolean isBoundBankCard() {
        return boundBankCard;
    }

    public boolean isShowFirstCharge() {
        return showFirstCharge;
    }

    public SuperChargeVO getSuperChargeVO() {
        return superChargeVO;
    }
}
