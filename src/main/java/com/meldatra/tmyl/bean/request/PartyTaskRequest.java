package com.meldatra.tmyl.bean.request;

/**
 * taskCenter/v2/partyTasks/list 的请求体
 */
public class PartyTaskRequest {
}
