/*
 * Each anchor task kind carries the Chinese page title that getValue returns, so the enum also
 * names its own screen.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Anchor task kinds: keep the level or reach the next.
 */
public enum TaskGradeType {
    PROTECT("保级任务"),
    PROMOTION("晋级任务");

    /**
     * Page title.
     */
    private String value;

    TaskGradeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
