/*
 * Creates a family with a name and a notice text, both fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 创建家族 request
 */
public class CreateFamilyRequest {
    private String name;
    private String notice;

    public CreateFamilyRequest(String name, String notice) {
        this.name = name;
        this.notice = notice;
    }
}
