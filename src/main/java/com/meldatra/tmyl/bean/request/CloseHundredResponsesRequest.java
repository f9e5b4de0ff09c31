/*
 * The constructor takes a boxed Boolean, which is what lets null be passed for a query.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 百呼百应开关 request，null 表示只查询
 */
public class CloseHundredResponsesRequest {

    /**
     * 是否开启
     */
    private Boolean isOpen;

    public CloseHundredResponsesRequest(Boolean isOpen) {
        this.isOpen = isOpen;
    }
}
