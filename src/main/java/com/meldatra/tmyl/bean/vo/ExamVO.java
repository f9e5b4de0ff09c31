package com.meldatra.tmyl.bean.vo;

/**
 * A matcher exam.
 */
public class ExamVO {
    /**
     * Exam page.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
