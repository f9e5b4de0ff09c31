package com.meldatra.tmyl.bean.emums;

/**
 * Noble rank, with its tag art.
 */
public enum NobleTypeEnum {
    ;

    /**
     * Rank name.
     */
    private String desc;

    /**
     * Tag icon.
     */
    private int drawResId;

    /**
     * Tag background drawable.
     */
    private int bgXmlResId;

    /**
     * Whether chat messages of this rank use the noble bubble.
     */
    private boolean showNobleBubble;

    NobleTypeEnum(String desc, int drawResId, int bgXmlResId, boolean showNobleBubble) {
        this.desc = desc;
        this.drawResId = drawResId;
        this.bgXmlResId = bgXmlResId;
        this.showNobleBubble = showNobleBubble;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawResId() {
        return drawResId;
    }

    public int getBgXmlResId() {
        return bgXmlResId;
    }

    public boolean showNobleBubble() {
        return showNobleBubble;
    }
}
