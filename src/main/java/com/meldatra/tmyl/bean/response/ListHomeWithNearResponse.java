package com.meldatra.tmyl.bean.response;

/**
 * Response of home/v1/home/near.
 */
public class ListHomeWithNearResponse {
}
