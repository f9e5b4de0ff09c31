/*
 * Returns all of the user's video covers as a Media list, unlike the single-cover response.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of userCenter/v2/queryVideoCovers: the user's video covers.
 */
public class FindVideoCoversResponse {
    /**
     * The covers, as stored video keys.
     */
    private List<Media> videoCovers;

    public List<Media> getVideoCovers() {
        return videoCovers;
    }
}
