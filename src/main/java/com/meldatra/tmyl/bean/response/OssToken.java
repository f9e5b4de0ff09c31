/*
 * Short-lived STS credentials plus the endpoint and bucket that an OSS upload needs. The key id,
 * secret and security token must be used together, since STS credentials are rejected without
 * their token. Fields have only getters, so the class never changes them.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Temporary credentials for uploading to Aliyun OSS.
 */
public class OssToken {
    /**
     * Access key id
     */
    private String accessKeyId;

    /**
     * Access key secret
     */
    private String accessKeySecret;

    /**
     * STS security token
     */
    private String securityToken;

    /**
     * OSS endpoint
     */
    private String endpoint;

    /**
     * Bucket to upload into
     */
    private String bucket;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }
}
