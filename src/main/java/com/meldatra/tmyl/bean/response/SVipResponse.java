/*
 * Holds the SVIP offers as VipItem items; getVipItems returns the stored list, null if never
 * assigned.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of sVip/v1/index.
 */
public class SVipResponse {
    /**
     * SVIP offers on sale
     */
    private List<VipItem> vipItems;

    public List<VipItem> getVipItems() {
        return vipItems;
    }
}
