/*
 * Holds recruiting videos as a list of title and url pairs, read only through getters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of recruit/v1/getVideos.
 */
public class RecruitVideoResponse {
    private List<Video> videos;

    /**
     * Returns the stored list itself; null if never assigned.
     */
    public List<Video> getVideos() {
        return videos;
    }

    /**
     * A video about recruiting.
     */
    public static class Video {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
