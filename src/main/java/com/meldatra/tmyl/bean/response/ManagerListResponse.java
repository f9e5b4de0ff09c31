package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/managerList.
 */
public class ManagerListResponse {
}
