/*
 * Mirrors a parsed WeChat pay XML request under a root xml element. The only value it exposes is
 * the merchant order number, out_trade_no.
 */
package com.meldatra.tmyl.bean.other;

/**
 * A WeChat pay XML request, as parsed.
 */
public class WxPayXmlRequestBean {
    /**
     * Xml.
     */
    private Xml xml;

    public Xml getXml() {
        return xml;
    }

    public static class Xml {
        /**
         * Merchant order number.
         */
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
