package com.meldatra.tmyl.bean.request;

/**
 * log/v1/SODownloaded 的请求体
 */
public class SODownloadedRequest {
}
