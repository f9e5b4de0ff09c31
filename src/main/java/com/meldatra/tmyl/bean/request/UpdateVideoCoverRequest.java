/*
 * Pairs the cover data sent to the server with a local File kept beside it. Gson skips transient
 * fields by default, so only videoCover is serialized.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.response.Media;
import java.io.File;

/**
 * 更新视频封面 request；file 是待上传的本地文件，不随请求发送
 */
public class UpdateVideoCoverRequest {

    /**
     * 视频封面
     */
    private Media videoCover;

    /**
     * 待上传的本地文件
     */
    private transient File file;

    public void setVideoCover(Media videoCover) {
        this.videoCover = videoCover;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
