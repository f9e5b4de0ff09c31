/*
 * Says whether face verification must come before a login, and which FaceVerifyScene to send with
 * it. Absent values read as false and null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FaceVerifyScene;

/**
 * Whether a login must pass face verification first.
 */
public class FaceVerifyResponse {
    /**
     * Face verification is needed
     */
    private boolean needFaceVer;

    /**
     * Scene sent with the verification
     */
    private FaceVerifyScene scene;

    public boolean isNeedFaceVer() {
        return needFaceVer;
    }

    public FaceVerifyScene getScene() {
        return scene;
    }
}
