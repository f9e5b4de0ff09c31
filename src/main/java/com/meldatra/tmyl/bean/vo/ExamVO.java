/*
 * Holds an exam's page url and title, each read through a getter.
 */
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

    /**
     * Exam title
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
