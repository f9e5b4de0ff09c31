package com.meldatra.tmyl.bean.response;

/**
 * Response of msg/v1/guestLike.
 */
public class GuestLikeResponse {
}
