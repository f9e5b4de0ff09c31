/*
 * Wraps the AdsByteDanceVO for one ad space; getAdsByteDanceVO returns null when none was set.
 */
package com.meldatra.tmyl.bean.vo;

/**
 * Which ByteDance ad to show for an ad space.
 */
public class AdsByteDanceResponse {
    /**
     * Ads byte dance v o.
     */
    private AdsByteDanceVO adsByteDanceVO;

    public AdsByteDanceVO getAdsByteDanceVO() {
        return adsByteDanceVO;
    }
}
