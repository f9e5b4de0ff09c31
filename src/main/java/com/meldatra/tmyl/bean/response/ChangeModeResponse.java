package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/changeMode.
 */
public class ChangeModeResponse {
}
