package com.meldatra.tmyl.bean.vo;

/**
 * A notice popped up on the main screen.
 */
public class PopupNoticeVO {
    /**
     * Content.
     */
    private String content;

    /**
     * Seconds before it can be closed.
     */
    private int waitSecond;

    public String getContent() {
        return content;
    }

    public int getWaitSecond() {
        return waitSecond;
    }
}
