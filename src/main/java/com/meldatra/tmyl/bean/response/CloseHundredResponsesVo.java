package com.meldatra.tmyl.bean.response;

/**
 * Response of user/v1/hundredResSwitch.
 */
public class CloseHundredResponsesVo {
}
