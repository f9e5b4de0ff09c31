/*
 * Reports one LockscreenAction fixed at construction, so each action needs a new request.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.LockscreenAction;

/**
 * 锁屏上报 request
 */
public class LockscreenRequest {

    /**
     * 锁屏动作
     */
    private LockscreenAction action;

    public LockscreenRequest(LockscreenAction action) {
        this.action = action;
    }
}
