/*
 * Share request from a web page: target, title, content, link and a thumbnail bitmap, with the
 * nested Type picking the target.
 */
package com.meldatra.tmyl.bean.other;

import android.graphics.Bitmap;

/**
 * What a web page asks to share.
 */
public class ShareBean {
    /**
     * Where to share.
     */
    private Type type;

    /**
     * Title.
     */
    private String title;

    /**
     * Content.
     */
    private String content;

    /**
     * Link.
     */
    private String link;

    /**
     * Thumbnail, not part of the JSON.
     */
    private transient Bitmap bitmap;

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    /**
     * The bitmap field is transient, so Java serialization and Gson both skip it, and it is never
     * filled from the JSON.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public enum Type {
        WECHAT_FRIEND,
        WECHAT_MOMENT,
        SMS
    }
}
