/*
 * One entry of the moments feed, with its kind, author, text, media, topic and praise state. Only
 * hasPraise and praiseCnt have setters, so they are the fields a caller may change in place, for
 * instance from a PraiseBean, whose two fields match these. Everything else keeps its parsed
 * value.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.BrowserType;

import java.util.List;

/**
 * One moment of the feed.
 */
public class MomentBean {
    /**
     * Kind of the moment
     */
    private MomentType type;

    /**
     * Moment id
     */
    private String id;

    /**
     * How a promote moment opens its url
     */
    private BrowserType browserType;

    /**
     * Url of a promote moment
     */
    private String url;

    /**
     * Pictures or video
     */
    private List<Media> medias;

    /**
     * Text
     */
    private String content;

    /**
     * Author's name
     */
    private String name;

    /**
     * Author's user id
     */
    private String uid;

    /**
     * Topic of the moment
     */
    private String topicId;

    /**
     * User praised the moment
     */
    private boolean hasPraise;

    /**
     * Number of praises
     */
    private Integer praiseCnt;

    public MomentType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public BrowserType getBrowserType() {
        return browserType;
    }

    public String getUrl() {
        return url;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isHasPraise() {
        return hasPraise;
    }

    /**
     * praiseCnt is an Integer rather than an int, so it is null when absent, and unboxing a null
     * into an int throws NullPointerException.
     */
    public Integer getPraiseCnt() {
        return praiseCnt;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setPraiseCnt(Integer praiseCnt) {
        this.praiseCnt = praiseCnt;
    }

    /**
     * Kind of a moment.
     */
    public enum MomentType {
        PIC,
        VIDEO,
        PROMOTE;
    }
}
