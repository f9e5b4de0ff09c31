/*
 * Reports a camera flip during a call: the call id, and whether the front camera was in use before
 * the switch.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 通话中切换摄像头 request
 */
public class CameraSwitchRequest {

    /**
     * 通话id
     */
    private String callId;

    /**
     * 切换前是否前置摄像头
     */
    private boolean frontCamera;

    public CameraSwitchRequest(String callId, boolean frontCamera) {
        this.callId = callId;
        this.frontCamera = frontCamera;
    }
}
