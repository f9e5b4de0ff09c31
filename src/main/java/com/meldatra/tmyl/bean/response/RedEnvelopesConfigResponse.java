/*
 * Holds the allowed envelope coin amounts and their rule text.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of room/v1/getRedEnvelopesConfig, family/v1/getRedEnvelopesConfig.
 */
public class RedEnvelopesConfigResponse {
    /**
     * The coin amounts an envelope may hold
     */
    private List<Integer> coinsList;
    /**
     * The rule text shown under the amounts
     */
    private String desc;

    /**
     * Returns the stored list of boxed Integer items, so a null item would throw when unboxed.
     */
    public List<Integer> getCoinsList() {
        return coinsList;
    }

    public String getDesc() {
        return desc;
    }
}
