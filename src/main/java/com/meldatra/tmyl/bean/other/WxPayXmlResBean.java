/*
 * Mirrors a parsed WeChat pay XML answer, nested under a root xml element, like the request bean.
 */
package com.meldatra.tmyl.bean.other;

/**
 * A WeChat pay XML answer, as parsed.
 */
public class WxPayXmlResBean {
    /**
     * Xml.
     */
    private Xml xml;

    public Xml getXml() {
        return xml;
    }

    public static class Xml {
        /**
         * return_code has no getter, so only the message, the result code and the prepay id can be
         * read.
         */
        private String return_code;
        private String return_msg;
        private String result_code;
        private String prepay_id;

        public String getReturn_msg() {
            return return_msg;
        }

        public String getResult_code() {
            return result_code;
        }

        public String getPrepay_id() {
            return prepay_id;
        }
    }
}
