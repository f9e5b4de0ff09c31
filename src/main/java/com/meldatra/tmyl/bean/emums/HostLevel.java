/*
 * Five anchor levels. Each carries a neutral label, a male label, a female label, an icon and a
 * tag background. getValueByGender picks one of the two gendered labels, and getValue returns the
 * neutral one.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

/**
 * Anchor level, with its label and tag art.
 */
public enum HostLevel {
    /**
     * All five levels use the same icon and background drawables, so only their labels tell them
     * apart.
     */
    LEVEL_1("一级主播", "一级男主播", "一级女主播", R.drawable.ic_host_level, R.drawable.bg_tag_host_level),
    LEVEL_2("二级主播", "二级男主播", "二级女主播", R.drawable.ic_host_level, R.drawable.bg_tag_host_level),
    LEVEL_3("三级主播", "三级男主播", "三级女主播", R.drawable.ic_host_level, R.drawable.bg_tag_host_level),
    LEVEL_4("四级主播", "四级男主播", "四级女主播", R.drawable.ic_host_level, R.drawable.bg_tag_host_level),
    LEVEL_5("五级主播", "五级男主播", "五级女主播", R.drawable.ic_host_level, R.drawable.bg_tag_host_level);

    /**
     * Label, gender-neutral.
     */
    private String value;

    /**
     * Label for a male anchor.
     */
    private String maleValue;

    /**
     * Label for a female anchor.
     */
    private String femaleValue;

    /**
     * Small level icon.
     */
    private int smallIconResId;

    /**
     * Tag background drawable.
     */
    private int xmlBgResId;

    HostLevel(String value, String maleValue, String femaleValue, int smallIconResId, int xmlBgResId) {
        this.value = value;
        this.maleValue = maleValue;
        this.femaleValue = femaleValue;
        this.smallIconResId = smallIconResId;
        this.xmlBgResId = xmlBgResId;
    }

    /**
     * Returns the gender-neutral label.
     */
    public String getValue() {
        return value;
    }

    public int getSmallIconResId() {
        return smallIconResId;
    }

    public int getXmlBgResId() {
        return xmlBgResId;
    }

    public String getValueByGender(Gender gender) {
        // Any argument other than MALE, including null, gets the female label.
        return gender == Gender.MALE ? maleValue : femaleValue;
    }
}
