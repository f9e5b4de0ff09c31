/*
 * Bundles a report of the reported user, an optional moment, the chosen reason and free text, all
 * fixed in one constructor call. With no setters, a changed reason means building a new request.
 */
package com.meldatra.tmyl.bean.request;

/**
 * user/v1/report 的请求体
 */
public class ReportRequest {
    /**
     * The user reported.
     */
    private String targetId;

    /**
     * The moment reported, null when the user is.
     */
    private String momentId;

    /**
     * The reason chosen.
     */
    private String reason;

    /**
     * What the reporter wrote.
     */
    private String content;

    public ReportRequest(String targetId, String momentId, String reason, String content) {
        this.targetId = targetId;
        this.momentId = momentId;
        this.reason = reason;
        this.content = content;
    }
}
