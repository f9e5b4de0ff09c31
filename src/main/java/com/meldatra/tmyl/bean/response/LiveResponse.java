package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/live/online.
 */
public class LiveResponse {
}
