/*
 * Returns one video cover as Media, so code reading it must handle null when none is set.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of userCenter/v1/queryVideoCover: the video cover to show.
 */
public class FindVideoCoverResponse {
    /**
     * The cover, as a stored video key; null when there is none.
     */
    private Media videoCover;

    public Media getVideoCover() {
        return videoCover;
    }
}
