/*
 * Result of buying or sending a prop, carrying only the tip text, which is null when not sent.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of prop/v1/buyProp, prop/v1/presentProp.
 */
public class PropInfoResponse {
    /**
     * What was bought or sent, for the success tip
     */
    private String tipContent;

    public String getTipContent() {
        return tipContent;
    }
}
