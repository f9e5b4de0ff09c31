/*
 * Boxed Integer: test it for null before unboxing, and treat both null and 0 as no report.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of call/v1/ringing.
 */
public class CallInfoResponse {
    /**
     * Seconds between face-rate reports during the call; null or 0 means no report.
     */
    private Integer faceReportInterval;

    public Integer getFaceReportInterval() {
        return faceReportInterval;
    }
}
