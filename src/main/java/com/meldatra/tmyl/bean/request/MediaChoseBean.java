/*
 * Models one cell of an image picker list: either an image with a path and an optional review
 * state, or the trailing add cell.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 选图列表的一项：已有的图片，或末尾的“添加”格
 */
public class MediaChoseBean {

    /**
     * 图片地址或本地路径
     */
    private String imagePath;

    /**
     * 是否“添加”格
     */
    private boolean addTag;

    /**
     * 是否审核中
     */
    private Boolean inReview;

    /**
     * Leaves imagePath null and addTag false, so calling setAddTag(true) is what turns such an
     * instance into the add cell.
     */
    public MediaChoseBean() {
    }

    public MediaChoseBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }

    /**
     * inReview is a boxed Boolean, so it stays null until set, which is distinct from false.
     */
    public void setInReview(Boolean inReview) {
        this.inReview = inReview;
    }
}
