/*
 * Request body for anchor verification. It holds a list of photo Media and a video string, both
 * set through setters. Only the video can be read back.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;
import java.util.List;

/**
 * 主播认证 request
 */
public class AnchorVerifyRequest {

    /**
     * 认证照片
     */
    private List<Media> photos;

    /**
     * 认证视频
     */
    private String video;

    public void setPhotos(List<Media> photos) {
        this.photos = photos;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
