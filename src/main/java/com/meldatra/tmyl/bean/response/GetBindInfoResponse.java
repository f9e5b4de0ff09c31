/*
 * Returns the withdraw account and the holder's name. An unbound account comes back empty, so test
 * for empty as well as null.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userWallet/v1/getBindInfo.
 */
public class GetBindInfoResponse {
    /**
     * The bound withdraw account and its holder's name, empty when none is bound
     */
    private String account;
    private String realName;

    public String getAccount() {
        return account;
    }

    public String getRealName() {
        return realName;
    }
}
