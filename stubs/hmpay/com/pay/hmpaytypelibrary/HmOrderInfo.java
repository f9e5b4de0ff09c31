/*
 * Stand-in for the HmPay cashier library's HmOrderInfo (com.pay.hmpaytypelibrary): the order the cashier hands back for
 * paying in a WeChat mini program. The stand-in cashier never hands one back.
 */
package com.pay.hmpaytypelibrary;

import java.io.Serializable;

public class HmOrderInfo implements Serializable {
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String tokenId;
    private String payExtra;

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getPayExtra() {
        return payExtra;
    }
}
