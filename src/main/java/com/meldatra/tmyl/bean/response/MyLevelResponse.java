package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/myLevel.
 */
public class MyLevelResponse {
}
