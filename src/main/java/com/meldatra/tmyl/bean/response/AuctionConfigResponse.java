/*
 * Holds the allowed reserve prices as a list of boxed Integers; the list is null until it is
 * filled.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of roomGame/v1/auction/config.
 */
public class AuctionConfigResponse {
    /**
     * The reserve prices, in coins, that an auction may start at
     */
    private List<Integer> prices;

    public List<Integer> getPrices() {
        return prices;
    }
}
