package com.meldatra.tmyl.bean.response;

/**
 * Response of room/v1/rankTypeList.
 */
public class RankTypeResponse {
}
