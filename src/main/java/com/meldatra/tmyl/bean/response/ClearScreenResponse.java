package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/clearScreen.
 */
public class ClearScreenResponse {
}
