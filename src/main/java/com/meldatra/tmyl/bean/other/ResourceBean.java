/*
 * Download url, MD5 and local path of a resource package. The url and MD5 have only getters, while
 * setResFile lets the local path be filled in after the object exists.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * A downloadable resource package.
 */
public class ResourceBean implements Serializable {
    /**
     * Download url.
     */
    private String downUrl;

    /**
     * MD5 of the package file.
     */
    private String md5;

    /**
     * Local path of the package.
     */
    private String resFile;

    public String getDownUrl() {
        return downUrl;
    }

    public String getMd5() {
        return md5;
    }

    public String getResFile() {
        return resFile;
    }

    public void setResFile(String resFile) {
        this.resFile = resFile;
    }
}
