/*
 * Data for the noble purchase page: a list of Noble ranks, each with its icon, privileges,
 * products and whether the user already holds it, plus the pay way picked at first and the notes
 * and flags for each pay way. Booleans read false when absent, so a missing showBankCardPay or
 * boundBankCard means not offered or not bound.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.vo.ProductVO;

import java.util.List;

/**
 * Response of noble/v1/getList: the noble ranks on offer and the pay options for them.
 */
public class NobleListResponse {
    /**
     * The ranks, each with its privileges and products
     */
    private List<Noble> list;

    /**
     * Pay way selected at first
     */
    private PayEnums defaultSelectPayType;

    /**
     * Alipay and WeChat pay notes
     */
    private String aliPayDesc;
    /**
     * The WeChat pay note, covered together with aliPayDesc by the comment above.
     */
    private String wxDesc;

    /**
     * Offer bank card pay; the user has bound a card
     */
    private boolean showBankCardPay;
    /**
     * Paired with showBankCardPay under the comment above: whether the user has bound a card.
     */
    private boolean boundBankCard;

    /**
     * Note on the other pay ways
     */
    private String extraPayDesc;

    public List<Noble> getList() {
        return list;
    }

    public PayEnums getDefaultSelectPayType() {
        return defaultSelectPayType;
    }

    public String getAliPayDesc() {
        return aliPayDesc;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public boolean isShowBankCardPay() {
        return showBankCardPay;
    }

    public boolean isBoundBankCard() {
        return boundBankCard;
    }

    public String getExtraPayDesc() {
        return extraPayDesc;
    }

    /**
     * One noble rank.
     */
    public static class Noble {
        /**
         * The rank, as a NobleTypeEnum constant; null when absent.
         */
        private NobleTypeEnum type;
        private String icon;
        private List<PrivilegeVO> privileges;
        private List<ProductVO> products;

        /**
         * The user holds this rank, until time
         */
        private boolean openState;
        /**
         * When the held rank ends, as display text; paired with openState by the comment above.
         */
        private String time;

        public NobleTypeEnum getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public List<PrivilegeVO> getPrivileges() {
            return privileges;
        }

        public List<ProductVO> getProducts() {
            return products;
        }

        public boolean isOpenState() {
            return openState;
        }

        public String getTime() {
            return time;
        }
    }
}
