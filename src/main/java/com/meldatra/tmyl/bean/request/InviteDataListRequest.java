/*
 * Wraps a single QueryType that selects the invite data list, fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.QueryType;

/**
 * 邀请数据列表 request
 */
public class InviteDataListRequest {

    /**
     * 类型
     */
    private QueryType type;

    public InviteDataListRequest(QueryType type) {
        this.type = type;
    }
}
