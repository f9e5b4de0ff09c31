package com.meldatra.tmyl.bean.request;

/**
 * 百呼百应 request
 */
public class HundredResponsesRequest {
}
