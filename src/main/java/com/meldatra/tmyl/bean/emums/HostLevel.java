package com.meldatra.tmyl.bean.emums;

/**
 * Anchor level, with its label and tag art.
 */
public enum HostLevel {
    ;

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
        return gender == Gender.MALE ? maleValue : femaleValue;
    }
}
