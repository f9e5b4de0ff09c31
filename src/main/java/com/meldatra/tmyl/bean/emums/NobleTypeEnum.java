/*
 * Lists the noble ranks from knight up to king. Each rank carries its Chinese rank name, a tag
 * icon, a tag background drawable and a flag for the noble chat bubble. Callers read these values
 * through the getters, and nothing changes them once the constants are built.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

/**
 * Noble rank, with its tag art.
 */
public enum NobleTypeEnum {
    /**
     * All seven ranks share the same icon and background, so a tag can tell ranks apart only by
     * its name text.
     */
    KNIGHT("骑士", R.drawable.ic_noble, R.drawable.bg_tag_noble, true),
    BARON("男爵", R.drawable.ic_noble, R.drawable.bg_tag_noble, true),
    VISCOUNT("子爵", R.drawable.ic_noble, R.drawable.bg_tag_noble, true),
    EARL("伯爵", R.drawable.ic_noble, R.drawable.bg_tag_noble, true),
    MARQUIS("侯爵", R.drawable.ic_noble, R.drawable.bg_tag_noble, true),
    DUKE("公爵", R.drawable.ic_noble, R.drawable.bg_tag_noble, true),
    KING("国王", R.drawable.ic_noble, R.drawable.bg_tag_noble, true);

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

    /**
     * The name has no is prefix; every declared rank returns true.
     */
    public boolean showNobleBubble() {
        return showNobleBubble;
    }
}
