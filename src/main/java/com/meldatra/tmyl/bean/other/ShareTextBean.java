/*
 * Read-only scene and content of a text share that a web page asks for, filled by deserialization.
 */
package com.meldatra.tmyl.bean.other;

/**
 * Text a web page asks to share.
 */
public class ShareTextBean {
    /**
     * WeChat scene.
     */
    private String scene;

    /**
     * Content.
     */
    private String content;

    public String getScene() {
        return scene;
    }

    public String getContent() {
        return content;
    }
}
