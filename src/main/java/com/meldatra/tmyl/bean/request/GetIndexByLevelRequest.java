/*
 * Holds one level string, set by the constructor and not changeable afterward.
 */
package com.meldatra.tmyl.bean.request;

/**
 * anchorCenter/v1/getInfoByLevel 的请求体
 */
public class GetIndexByLevelRequest {
    private String level;

    public GetIndexByLevelRequest(String level) {
        this.level = level;
    }
}
