package com.meldatra.tmyl.bean.request;

/**
 * 贵族设置 request
 */
public class UserNobleSettingRequest {
}
