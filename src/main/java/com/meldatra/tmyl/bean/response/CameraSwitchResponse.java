package com.meldatra.tmyl.bean.response;

/**
 * Response of call/v1/cameraSwitch.
 */
public class CameraSwitchResponse {
}
