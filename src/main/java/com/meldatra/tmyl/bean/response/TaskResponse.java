package com.meldatra.tmyl.bean.response;

/**
 * Response of taskCenter/v2/list: the user's tasks, each with its award, as the party tasks are.
 */
public class TaskResponse extends PartyTaskResponse {
}
