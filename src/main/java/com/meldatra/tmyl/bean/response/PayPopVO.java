/*
 * Everything the pay dialog shows: title and price lines, the discounted and original prices, an
 * optional red package, the retention offer, and the labels and notes of each pay way. Prices
 * arrive as display strings, so nothing here works out a discount from them. The booleans read
 * false when the server omits them, so a missing showBankCardPay or showAll means not shown.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of other/v1/payPopUp.
 */
public class PayPopVO {
    /**
     * Retention offer when the dialog is closed
     */
    private PaymentRetentionVO paymentRetentionVO;

    /**
     * Title
     */
    private String mainTitle;

    /**
     * Price line
     */
    private String subtitle;

    /**
     * Discounted price
     */
    private String discountPrice;

    /**
     * Original price
     */
    private String original;

    /**
     * Red package offered; null when none
     */
    private RedPackageVO redPackageModel;

    /**
     * Offer bank card pay
     */
    private boolean showBankCardPay;

    /**
     * Label of Alipay
     */
    private String alipayName;

    /**
     * Label of WeChat pay
     */
    private String wxName;

    /**
     * Label of bank card pay
     */
    private String bankCardPayName;

    /**
     * Description under WeChat pay
     */
    private String wxDesc;

    /**
     * Description under Alipay
     */
    private String aliPayDesc;

    /**
     * Show every pay way
     */
    private boolean showAll;

    /**
     * Uses the same PaymentRetentionVO type as ListCoinsResponse, so the coin store and this
     * dialog carry the same retention offer.
     */
    public PaymentRetentionVO getPaymentRetentionVO() {
        return paymentRetentionVO;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getOriginal() {
        return original;
    }

    public RedPackageVO getRedPackageModel() {
        return redPackageModel;
    }

    public boolean isShowBankCardPay() {
        return showBankCardPay;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getWxName() {
        return wxName;
    }

    public String getBankCardPayName() {
        return bankCardPayName;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public String getAliPayDesc() {
        return aliPayDesc;
    }

    public boolean isShowAll() {
        return showAll;
    }
}
