/*
 * Read-only data for the account lock dialog: two titles, a description, detail text and a
 * customer service page address. The class has no setters and no explicit constructor, so its
 * values come from deserialization. Because it is Serializable, it can be put into an Intent or a
 * Bundle.
 */
package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Why an account is locked, as the lock dialog shows it.
 */
public class AccountLockBean implements Serializable {
    /**
     * Main title.
     */
    private String mainTitle;

    /**
     * Sub title.
     */
    private String subTitle;

    /**
     * Lock description.
     */
    private String desc;

    /**
     * Detail text, shown on request.
     */
    private String detail;

    /**
     * Customer service page url.
     */
    private String zcH5;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }

    public String getZcH5() {
        return zcH5;
    }
}
