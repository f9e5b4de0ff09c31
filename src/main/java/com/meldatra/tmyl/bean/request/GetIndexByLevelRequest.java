package com.meldatra.tmyl.bean.request;

/**
 * anchorCenter/v1/getInfoByLevel 的请求体
 */
public class GetIndexByLevelRequest {
}
