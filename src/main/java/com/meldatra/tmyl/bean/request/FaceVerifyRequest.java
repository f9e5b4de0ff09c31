/*
 * Holds the data for a face verification call. The scene and device id are set at construction.
 * The uid, certificate name and number, certify id and version are filled in later through
 * setters.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FaceVerifyScene;
import com.meldatra.tmyl.utils.DeviceUtils;

import java.io.Serializable;

public class FaceVerifyRequest implements Serializable {
    /**
     *	用户uid
     */
    private String uid;
    /**
     * 用户实名信息
     */
    private String certName;
    /**
     * Paired with certName as the user's identity details; both fields are null until set.
     */
    private String certNo;
    /**
     * 业务场景
     */
    private FaceVerifyScene scene;
    private String certifyId;
    private String deviceId;

    private String version;


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The device id is captured here, when the request is built, not when it is used.
     */
    public FaceVerifyRequest(FaceVerifyScene scene) {
        this.deviceId = DeviceUtils.getDeviceId();
        this.scene = scene;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
