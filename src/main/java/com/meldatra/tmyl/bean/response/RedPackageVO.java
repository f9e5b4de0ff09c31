/*
 * One payable red package: its rid identifies it, and title and content are shown text, all read
 * only through getters.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Red package usable when paying.
 */
public class RedPackageVO {
    /**
     * Red package id
     */
    private String rid;

    /**
     * Title
     */
    private String title;

    /**
     * Amount text
     */
    private String content;

    public String getRid() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
