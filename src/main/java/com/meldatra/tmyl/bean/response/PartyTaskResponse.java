package com.meldatra.tmyl.bean.response;

/**
 * Response of taskCenter/v2/partyTasks/list.
 */
public class PartyTaskResponse {
}
