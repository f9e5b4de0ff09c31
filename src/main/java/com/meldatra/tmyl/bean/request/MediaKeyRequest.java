package com.meldatra.tmyl.bean.request;

/**
 * 相册图片 request（添加、删除共用）
 */
public class MediaKeyRequest {

    /**
     * 文件 key
     */
    private String key;

    public MediaKeyRequest(String key) {
        this.key = key;
    }
}
