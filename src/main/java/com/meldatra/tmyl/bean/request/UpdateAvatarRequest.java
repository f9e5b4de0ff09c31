/*
 * Carries one key, fixed when the object is built, so the picture has to be uploaded before this
 * request is made.
 */
package com.meldatra.tmyl.bean.request;

/**
 * user/v1/updateAvatar 的请求体
 */
public class UpdateAvatarRequest {
    /**
     * Object key of the uploaded avatar.
     */
    private String avatar;

    public UpdateAvatarRequest(String avatar) {
        this.avatar = avatar;
    }
}
