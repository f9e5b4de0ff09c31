/*
 * Rates an anchor in a room with a score and a text.
 */
package com.meldatra.tmyl.bean.request;

/**
 * room/v1/assessAnchor 的请求体
 */
public class AssessAnchorRequest {
    private String roomId;
    /**
     * 评分，1 到 5 星
     */
    private int score;
    private String content;

    public AssessAnchorRequest(String roomId, int score, String content) {
        this.roomId = roomId;
        // The score is stored as given; nothing here checks that it falls in the 1 to 5 range.
        this.score = score;
        this.content = content;
    }
}
