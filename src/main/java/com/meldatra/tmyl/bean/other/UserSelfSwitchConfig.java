/*
 * Holds boolean switches that decide whether various tabs, a room button, membership and reward
 * features, and a session tag are shown. Only getters are declared, and no constructor or setters
 * exist. Every switch starts false except the close-friend session tag, which starts true.
 */
package com.meldatra.tmyl.bean.other;

/**
 * 用户功能开关配置
 */
public class UserSelfSwitchConfig {
    private boolean showInteractTab;

    private boolean showRoom3pTab;

    private boolean showLive1pTab;

    private boolean showChat9pTab;

    private boolean showSuperVip;

    private boolean showOpenRoomBtn;

    private boolean showVip;

    private boolean showNoble;

    private boolean showVideoPartyReward;

    /**
     * Starts true, so the tag is reported as shown unless something replaces this initial value.
     */
    private boolean showCloseFriendSessionTag = true;

    public boolean isShowInteractTab() {
        return showInteractTab;
    }

    public boolean isShowRoom3pTab() {
        return showRoom3pTab;
    }

    public boolean isShowLive1pTab() {
        return showLive1pTab;
    }

    public boolean isShowChat9pTab() {
        return showChat9pTab;
    }

    public boolean isShowSuperVip() {
        return showSuperVip;
    }

    public boolean isShowOpenRoomBtn() {
        return showOpenRoomBtn;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public boolean isShowNoble() {
        return showNoble;
    }

    public boolean isShowVideoPartyReward() {
        return showVideoPartyReward;
    }

    public boolean isShowCloseFriendSessionTag() {
        return showCloseFriendSessionTag;
    }
}
