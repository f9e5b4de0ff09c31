/*
 * Maps each lovers' bond level to its tag icon, its tag background and a name pattern;
 * getLoversNameByLevel fills the lovers' name into that pattern.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * Level of a lovers' bond, with its tag art.
 */
public enum LoversLevel {
    ;

    /**
     * Tag icon.
     */
    private int iconResId;

    /**
     * Tag background drawable.
     */
    private int bgResId;

    /**
     * Tag text, with %s for the lovers' name.
     */
    private String nameFormat;

    LoversLevel(int iconResId, int bgResId, String nameFormat) {
        this.iconResId = iconResId;
        this.bgResId = bgResId;
        this.nameFormat = nameFormat;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public String getNameFormat() {
        return nameFormat;
    }

    /**
     * Runs String.format with the stored pattern, so a pattern "%s tag" and the name "A" give "A
     * tag"; a pattern without %s drops the name.
     */
    public String getLoversNameByLevel(String loversName) {
        return String.format(nameFormat, loversName);
    }
}
