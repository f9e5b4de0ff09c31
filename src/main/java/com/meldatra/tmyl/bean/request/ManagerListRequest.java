package com.meldatra.tmyl.bean.request;

/**
 * room/v1/managerList 的请求体
 */
public class ManagerListRequest {
}
