package com.meldatra.tmyl.bean.request;

/**
 * home/v1/getTvWallNewsRecords 的请求体
 */
public class TvWallNewsRecordsRequest {
}
