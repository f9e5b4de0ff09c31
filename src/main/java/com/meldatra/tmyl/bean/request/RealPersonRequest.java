/*
 * Carries a verification token and the FaceVerifyScene it belongs to; both are set separately and
 * stay null until set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FaceVerifyScene;

/**
 * 真人认证 request
 */
public class RealPersonRequest {

    /**
     * 令牌
     */
    private String token;

    /**
     * 邀请场景
     */
    private FaceVerifyScene scene;

    public void setToken(String token) {
        this.token = token;
    }

    public void setScene(FaceVerifyScene scene) {
        this.scene = scene;
    }
}
