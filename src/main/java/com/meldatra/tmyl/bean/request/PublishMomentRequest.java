/*
 * Gathers a moment's media list, text and topic id before publishing, each set separately.
 * setMedias stores the list reference it is given, so later changes to that list show up in this
 * request.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;
import java.util.List;

/**
 * 发布动态 request
 */
public class PublishMomentRequest {

    /**
     * 图片/视频
     */
    private List<Media> medias;

    /**
     * 内容
     */
    private String content;

    /**
     * 话题
     */
    private String topicId;

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
