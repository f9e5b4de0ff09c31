/*
 * Read-only set of WeChat app pay parameters: app and partner ids, prepay id, nonce, timestamp
 * (kept as a String), package value and signature.
 */
package com.meldatra.tmyl.bean.other;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * WeChat pay parameters for the app pay request.
 */
public class WXPayBean implements Serializable {
    /**
     * Appid.
     */
    private String appid;

    /**
     * Partnerid.
     */
    private String partnerid;

    /**
     * Prepayid.
     */
    private String prepayid;

    /**
     * Noncestr.
     */
    private String noncestr;

    /**
     * Timestamp.
     */
    private String timestamp;

    /**
     * Sent as "package".
     */
    @SerializedName("package")
    private String packageX;

    /**
     * Sign.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
