package com.meldatra.tmyl.bean.request;

/**
 * log/v1/appDeBuff 的请求体
 */
public class AppDeBuffRequest {
}
