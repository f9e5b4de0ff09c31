/*
 * Builds the message list header from three parts: an SVIP family banner, live rooms as MailRoom
 * entries, and the FamilyEntrance list. Any part the server leaves out reads as null, so each
 * needs a null check before use.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of family/v1/familyEntrance.
 */
public class FamilyEntranceResponse {
    /**
     * SVIP family banner
     */
    private ShowSVipVO showSVipVO;

    /**
     * Live rooms shown in the header
     */
    private List<MailRoom> mailRooms;

    /**
     * Entrances shown in the header
     */
    private List<FamilyEntrance> list;

    public ShowSVipVO getShowSVipVO() {
        return showSVipVO;
    }

    public List<MailRoom> getMailRooms() {
        return mailRooms;
    }

    public List<FamilyEntrance> getList() {
        return list;
    }

    /**
     * Holds the banner flag and picture, and show reads false when absent.
     */
    public static class ShowSVipVO {
        /**
         * Show the banner
         */
        private boolean show;

        /**
         * Picture of the banner
         */
        private String familyPic;

        public boolean isShow() {
            return show;
        }

        public String getFamilyPic() {
            return familyPic;
        }
    }
}
