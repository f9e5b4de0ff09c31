package com.meldatra.tmyl.bean.response;

/**
 * Response of gift/v1/list.
 */
public class GiftsResponse {
}
