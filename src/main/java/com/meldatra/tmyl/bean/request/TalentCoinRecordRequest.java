package com.meldatra.tmyl.bean.request;

/**
 * 才艺币记录 request
 */
public class TalentCoinRecordRequest extends PagerRequest {
}
