/*
 * Greets many users at once. The id list is stored as passed, not copied.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

/**
 * 缘分日一键打招呼 request
 */
public class FateDaySayHelloRequest {

    /**
     * 用户id列表
     */
    private List<String> userIds;

    public FateDaySayHelloRequest(List<String> userIds) {
        this.userIds = userIds;
    }
}
