package com.meldatra.tmyl.bean.response;

/**
 * Response of taskCenter/v2/list.
 */
public class TaskResponse {
}
