package com.meldatra.tmyl.bean.vo;

/**
 * Message and privacy switches.
 */
public class MsgSwitchVO {
    /**
     * True when the gift wall is shown to others.
     */
    private boolean showGiftWall;

    public boolean isShowGiftWall() {
        return showGiftWall;
    }

    public void setShowGiftWall(boolean showGiftWall) {
        this.showGiftWall = showGiftWall;
    }
}
