/*
 * Wraps one SongDetail holding the lyric and music urls, read only through getters.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Response of ktv/v1/song/detail.
 */
public class SongDetailResponse {
    /**
     * The song
     */
    private SongDetail song;

    /**
     * Null when never assigned, so check it before reading the urls.
     */
    public SongDetail getSong() {
        return song;
    }

    public static class SongDetail {
        /**
         * Lyric url
         */
        private String lyric;

        /**
         * Music url
         */
        private String playUrl;

        public String getLyric() {
            return lyric;
        }

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
