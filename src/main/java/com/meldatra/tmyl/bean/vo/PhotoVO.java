package com.meldatra.tmyl.bean.vo;

/**
 * A photo of the user's album.
 */
public class PhotoVO {
    /**
     * Url.
     */
    private String url;

    /**
     * Whether it is still being reviewed.
     */
    private Boolean inReview;

    public String getUrl() {
        return url;
    }

    public Boolean getInReview() {
        return inReview;
    }
}
