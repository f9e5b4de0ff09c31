package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/getIndex, anchorCenter/v1/getInfoByLevel.
 */
public class HostIndexResponse {
}
