/*
 * Wraps the VIP items on sale; getVipItems returns the held list, which is null when the key is
 * absent.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of other/v1/sVips, pay/listVips/V2.
 */
public class ListVipsResponse {
    /**
     * VIP items on sale
     */
    private List<VipItem> vipItems;

    public List<VipItem> getVipItems() {
        return vipItems;
    }
}
