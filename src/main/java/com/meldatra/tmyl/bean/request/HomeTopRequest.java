/*
 * Same shape as the family entrance request: a caller-supplied SHA-1 plus the fixed package name.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 获取首页顶部配置 request
 */
public class HomeTopRequest  {

    /**
     * Android手机签名
     */
    private String sha1;

    /**
     * 本包名
     */
    private String pkgName = "example.nightchat.app";

    public HomeTopRequest(String sha1) {
        this.sha1 = sha1;
    }
}
