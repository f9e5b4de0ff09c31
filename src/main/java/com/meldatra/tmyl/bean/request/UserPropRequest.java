/*
 * Names one prop by pid, fixed in the constructor.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 使用道具 request
 */
public class UserPropRequest {
    /**
     * The prop put to use
     */
    private String pid;

    public UserPropRequest(String pid) {
        this.pid = pid;
    }
}
