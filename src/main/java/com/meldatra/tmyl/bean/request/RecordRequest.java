package com.meldatra.tmyl.bean.request;

/**
 * 金币记录 request
 */
public class RecordRequest extends PagerRequest {
}
