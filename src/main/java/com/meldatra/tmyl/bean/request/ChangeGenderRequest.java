/*
 * Asks to set the gender of the user with this uid. The gender is a plain string, and both values
 * are fixed at construction.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 修改性别 request
 */
public class ChangeGenderRequest {

    /**
     * 用户uid
     */
    private String uid;

    /**
     * 性别
     */
    private String gender;

    public ChangeGenderRequest(String uid, String gender) {
        this.uid = uid;
        this.gender = gender;
    }
}
