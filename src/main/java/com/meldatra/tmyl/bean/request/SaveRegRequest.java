package com.meldatra.tmyl.bean.request;

/**
 * user/v2/saveReg 的请求体
 */
public class SaveRegRequest {
}
