/*
 * Pairs a family id with a token, both set once by the constructor with no way to change them.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 加入家族 request
 */
public class JoinFamilyRequest {

    /**
     * 家族id
     */
    private String familyId;

    /**
     * 令牌
     */
    private String token;

    public JoinFamilyRequest(String familyId, String token) {
        this.familyId = familyId;
        this.token = token;
    }
}
