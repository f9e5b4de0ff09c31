package com.meldatra.tmyl.bean.request;

/**
 * 来电振铃上报 request
 */
public class RingingRequest {
}
