package com.meldatra.tmyl.bean.response;

/**
 * Response of hostLevel/v1/getRecruitIndex.
 */
public class HostLiveRecruitResponse {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
