/*
 * The three payment ways the pay dialog offers, including a bank card.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Payment ways: the ones the pay dialog offers.
 */
public enum PayEnums {
    ALIPAY, WEIXIN, BANK_CARD
}
