package com.meldatra.tmyl.bean.response;

public class ViolationVO {
    /**
     * User id of the violator
     */
    private String uid;

    public String getUid() {
        return uid;
    }
}
