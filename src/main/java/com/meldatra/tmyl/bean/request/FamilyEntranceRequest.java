/*
 * Pairs a caller-supplied signing SHA-1 with the fixed package name for the family entrance
 * lookup.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 获取家族入口 request
 */
public class FamilyEntranceRequest {
    /**
     * Android手机签名
     */
    private String sha1;

    /**
     * 本包名
     */
    private String pkgName = "example.nightchat.app";

    public FamilyEntranceRequest(String sha1) {
        this.sha1 = sha1;
    }
}
