package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/myTeam/dedicationList: the same fields as ViolationResponse.
 */
public class DedicationResponse extends ViolationResponse {
}
