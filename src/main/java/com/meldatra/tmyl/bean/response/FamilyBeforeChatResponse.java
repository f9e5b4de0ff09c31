/*
 * Gathers what the family chat screen needs before it opens: the user's role and sign-in state,
 * the family name, cover and member count, stick-message settings, a popup, notices and the
 * members now live. Stick mode rests on two values: chatCoins sets the cost and turns the mode off
 * when null, while topSecond gives how long a stuck message stays up. Values the server leaves out
 * read as 0, false or null, because no code here assigns the fields.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.FamilyRole;

import java.util.List;

/**
 * Response of family/v1/beforeChat.
 */
public class FamilyBeforeChatResponse {
    /**
     * Seconds a stick message stays on top
     */
    private int topSecond;

    /**
     * User's role in the family
     */
    private FamilyRole role;

    /**
     * Family name
     */
    private String familyName;

    /**
     * Number of members
     */
    private int memberCount;

    /**
     * User signed in today
     */
    private boolean sign;

    /**
     * Room of the family owner
     */
    private String ownerRoomId;

    /**
     * User owns the family
     */
    private boolean owner;

    /**
     * Guide text for a new member; null when none
     */
    private String familyGuide;

    /**
     * Show the recruitment button
     */
    private boolean showRecruitment;

    /**
     * Notices shown above the input
     */
    private BeforeNotice beforeNotice;

    /**
     * Coins a stick message costs; null turns stick mode off
     */
    private Integer chatCoins;

    /**
     * User should greet the family
     */
    private boolean greet;

    /**
     * Kind of popup; null for none
     */
    private Integer popCode;

    /**
     * Text of the popup
     */
    private String popContent;

    /**
     * Family cover url
     */
    private String cover;

    /**
     * Members who are live now
     */
    private List<FamilyMemberLive> roomList;

    public int getTopSecond() {
        return topSecond;
    }

    public FamilyRole getRole() {
        return role;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isSign() {
        return sign;
    }

    public String getOwnerRoomId() {
        return ownerRoomId;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getFamilyGuide() {
        return familyGuide;
    }

    public boolean isShowRecruitment() {
        return showRecruitment;
    }

    public BeforeNotice getBeforeNotice() {
        return beforeNotice;
    }

    /**
     * Boxed Integer so that null can mean stick mode is off. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    public Integer getChatCoins() {
        return chatCoins;
    }

    public boolean isGreet() {
        return greet;
    }

    /**
     * Boxed so that null can mean no popup. popContent holds the text for whatever popup this code
     * names.
     */
    public Integer getPopCode() {
        return popCode;
    }

    public String getPopContent() {
        return popContent;
    }

    public String getCover() {
        return cover;
    }

    public List<FamilyMemberLive> getRoomList() {
        return roomList;
    }

    /**
     * Groups the notices shown above the input. The red envelope notice is HTML text rather than
     * plain text.
     */
    public static class BeforeNotice {
        /**
         * Notice about applications
         */
        private String applyNotice;

        /**
         * Notice about red envelopes, as HTML
         */
        private String redEnvelopesNotice_v1;

        public String getApplyNotice() {
            return applyNotice;
        }

        public String getRedEnvelopesNotice_v1() {
            return redEnvelopesNotice_v1;
        }
    }
}
