/*
 * Sends one flag, set once by the constructor, with no setter to change it later.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 贵族设置 request
 */
public class UserNobleSettingRequest {
    /**
     * Hide the user's noble rank from others
     */
    private boolean hidden;

    public UserNobleSettingRequest(boolean hidden) {
        this.hidden = hidden;
    }
}
