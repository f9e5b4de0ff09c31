/*
 * Ties an OSS object key to whether the media is a picture or a video. Both fields are set once in
 * the constructor, which takes its arguments as given and does not check them for null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.MediaType;

/**
 * A picture or video uploaded to OSS.
 */
public class Media {
    /**
     * Object key in OSS
     */
    private String key;

    /**
     * Picture or video
     */
    private MediaType type;

    public Media(String key, MediaType type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }
}
