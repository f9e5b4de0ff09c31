package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/getGuestInfo.
 */
public class GuestInfoResponse {
}
