package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/pointRecord.
 */
public class PointRecordResponse {
}
