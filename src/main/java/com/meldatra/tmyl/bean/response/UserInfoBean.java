/*
 * Holds the full user record: ids and tokens, registration and verification state, role flags,
 * profile fields, VIP state, a nested Wallet and many feature switches. Most fields are read only.
 * A few have setters so the same object can be updated after later changes: rcToken, mobile,
 * wxOpenid, gender, the call and room switches, albums, superVip and familyId. isMale and isFemale
 * derive from gender, and Wallet keeps the balances. Primitive fields read false or zero when
 * never assigned, while object fields read null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.emums.SVipVersion;
import com.meldatra.tmyl.bean.emums.VerifyState;
import com.meldatra.tmyl.bean.other.UserSelfSwitchConfig;
import com.meldatra.tmyl.bean.vo.MsgSwitchVO;
import com.meldatra.tmyl.bean.vo.PhotoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user, as login and user/info return it.
 */
public class UserInfoBean {
    /**
     * User id
     */
    private String id;

    /**
     * Short id shown to users
     */
    private String shortId;

    /**
     * API token
     */
    private String token;

    /**
     * RongCloud token
     */
    private String rcToken;

    /**
     * Bound mobile
     */
    private String mobile;

    /**
     * Bound WeChat open id
     */
    private String wxOpenid;

    /**
     * User must finish registration
     */
    private boolean needReg;

    /**
     * Go straight to face verification
     */
    private boolean jumpFaceVerify;

    /**
     * Face verification needed at login
     */
    private FaceVerifyResponse faceVerifyResponse;

    /**
     * Gender
     */
    private Gender gender;

    /**
     * User is an anchor
     */
    private boolean anchor;

    /**
     * User is a host
     */
    private boolean host;

    /**
     * User is a room admin
     */
    private boolean roomAdmin;

    /**
     * User's role
     */
    private Role role;

    /**
     * User can be interacted with
     */
    private boolean abilityInteract;

    /**
     * Hide every price
     */
    private boolean hideAllPrice;

    /**
     * Talent coins earned
     */
    private int talentCoins;

    /**
     * Talent income is on
     */
    private boolean enableTalentIncome;

    /**
     * Voice calls are on
     */
    private boolean voiceSwitch;

    /**
     * Video calls are on
     */
    private boolean videoSwitch;

    /**
     * User's room is shown
     */
    private boolean showRoom;

    /**
     * User passed face verification
     */
    private boolean faceVerify;

    /**
     * Avatar is verified
     */
    private boolean avatarVerify;

    /**
     * Feature switches of the user
     */
    private UserSelfSwitchConfig switchConfig;

    /**
     * Show the red envelope menu
     */
    private boolean showRedPackage;

    /**
     * Text of the red envelope menu
     */
    private String redPackage;

    /**
     * Album
     */
    private List<PhotoVO> albums;

    /**
     * Chat topic tags
     */
    private ArrayList<Integer> tags;

    /**
     * Voice signature url
     */
    private String voiceSignature;

    /**
     * Review state of the voice signature
     */
    private VerifyState voiceSignatureVerifyState;

    /**
     * Avatar url
     */
    private String avatar;

    /**
     * Nickname
     */
    private String nickname;

    /**
     * Birthday
     */
    private String birthday;

    /**
     * Age
     */
    private int age;

    /**
     * Province
     */
    private String state;

    /**
     * City
     */
    private String city;

    /**
     * Profession
     */
    private String profession;

    /**
     * Constellation
     */
    private String constellation;

    /**
     * Moment slogan
     */
    private String momentSlogan;

    /**
     * Personality tags
     */
    private List<String> grTags;

    /**
     * Interest tags
     */
    private List<String> xqTags;

    /**
     * Profile changes are in review
     */
    private boolean profileInReview;

    /**
     * Profile tasks are done
     */
    private boolean completedUserInfoTask;

    /**
     * User is a super VIP
     */
    private boolean superVip;

    /**
     * Super VIP title
     */
    private String superVipTitle;

    /**
     * Super VIP subtitle
     */
    private String superVipSubTitle;

    /**
     * Super VIP version
     */
    private SVipVersion sVipVersion;

    /**
     * Wallet
     */
    private Wallet wallet;

    /**
     * Family of the user
     */
    private String familyId;

    /**
     * Version of the charge pages
     */
    private String chargeVersion;

    /**
     * Chat prices use the old version
     */
    private boolean oldChatPriceVersion;

    /**
     * Location is required
     */
    private boolean enableLbsIntercept;

    /**
     * Message switches
     */
    private MsgSwitchVO msgSwitchVO;

    /**
     * Imprint is on
     */
    private boolean enableImprint;

    /**
     * Location is needed
     */
    private boolean needLocation;

    /**
     * Delay before acting on the history stay, in ms
     */
    private long stayHistoryDoActionDelayMs;

    /**
     * Stay on the history, in ms
     */
    private long stayHistoryMs;

    /**
     * User is a female guest
     */
    private boolean femaleGuest;

    /**
     * User is authenticated
     */
    private boolean auth;

    /**
     * Seconds a burn-after-reading message lives
     */
    private int burnDuration;

    /**
     * Seconds between two calls
     */
    private int makeCallLimit;

    /**
     * User is a plain male user
     */
    private boolean maleNormalUser;

    /**
     * Null when never assigned; every getter here returns the field as stored, with no copy or
     * check.
     */
    public String getId() {
        return id;
    }

    /**
     * The short id is a String kept apart from id, so neither is derived from the other here.
     */
    public String getShortId() {
        return shortId;
    }

    /**
     * Returns the API token as stored; nothing here checks that it is set, so it is null when
     * never assigned.
     */
    public String getToken() {
        return token;
    }

    public String getRcToken() {
        return rcToken;
    }

    /**
     * Replaces only the stored value; the other token, the ids and the settings stay as they were.
     */
    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Changes this object only; nothing in the class sends or saves the new value.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public boolean isNeedReg() {
        return needReg;
    }

    public boolean isJumpFaceVerify() {
        return jumpFaceVerify;
    }

    /**
     * Null when never assigned; check it before reading its fields.
     */
    public FaceVerifyResponse getFaceVerifyResponse() {
        return faceVerifyResponse;
    }

    public Gender getGender() {
        return gender;
    }

    /**
     * Also changes what isMale and isFemale return, since both compare against this field.
     */
    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }

    /**
     * May be null; a switch on a null enum throws NullPointerException.
     */
    public Role getRole() {
        return role;
    }

    public boolean isAbilityInteract() {
        return abilityInteract;
    }

    public boolean isHideAllPrice() {
        return hideAllPrice;
    }

    public int getTalentCoins() {
        return talentCoins;
    }

    /**
     * Read alongside talentCoins, which reads zero when never assigned; nothing here ties the two
     * together.
     */
    public boolean isEnableTalentIncome() {
        return enableTalentIncome;
    }

    public void setVoiceSwitch(boolean voiceSwitch) {
        this.voiceSwitch = voiceSwitch;
    }

    public void setVideoSwitch(boolean videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public void setShowRoom(boolean showRoom) {
        this.showRoom = showRoom;
    }

    /**
     * Has a setter, so unlike avatarVerify it can be changed on this object.
     */
    public boolean isFaceVerify() {
        return faceVerify;
    }

    public void setFaceVerify(boolean faceVerify) {
        this.faceVerify = faceVerify;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    /**
     * Null when never assigned; the switch values live inside the returned config object.
     */
    public UserSelfSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public boolean isShowRedPackage() {
        return showRedPackage;
    }

    public String getRedPackage() {
        return redPackage;
    }

    /**
     * Returns the stored list itself, so a caller adding photos changes this object too.
     */
    public List<PhotoVO> getAlbums() {
        return albums;
    }

    /**
     * Replaces the list reference instead of copying it, so later changes to the passed list show
     * here.
     */
    public void setAlbums(List<PhotoVO> albums) {
        this.albums = albums;
    }

    /**
     * Declared as ArrayList, not List, so any list assigned here must be an ArrayList; its items
     * are boxed Integers.
     */
    public ArrayList<Integer> getTags() {
        return tags;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    /**
     * Null when never assigned; it gives the review state separately from the voiceSignature url
     * itself.
     */
    public VerifyState getVoiceSignatureVerifyState() {
        return voiceSignatureVerifyState;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Zero when never assigned, which cannot be told apart from a stored age of zero.
     */
    public int getAge() {
        return age;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getProfession() {
        return profession;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    /**
     * Returns the stored list; it is null if never assigned, so iterate only after a null check.
     */
    public List<String> getGrTags() {
        return grTags;
    }

    public List<String> getXqTags() {
        return xqTags;
    }

    public boolean isProfileInReview() {
        return profileInReview;
    }

    public boolean isCompletedUserInfoTask() {
        return completedUserInfoTask;
    }

    public boolean isSuperVip() {
        return superVip;
    }

    /**
     * Changes the flag in this object alone; the title, subtitle and version keep their stored
     * values.
     */
    public void setSuperVip(boolean superVip) {
        this.superVip = superVip;
    }

    public String getSuperVipTitle() {
        return superVipTitle;
    }

    public String getSuperVipSubTitle() {
        return superVipSubTitle;
    }

    public SVipVersion getSVipVersion() {
        return sVipVersion;
    }

    /**
     * Null when never assigned. The returned Wallet is the same object this record holds, so its
     * setters change this record's balances.
     */
    public Wallet getWallet() {
        return wallet;
    }

    public String getFamilyId() {
        return familyId;
    }

    /**
     * Overwrites the stored id; no check is made on the value.
     */
    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getChargeVersion() {
        return chargeVersion;
    }

    public boolean isOldChatPriceVersion() {
        return oldChatPriceVersion;
    }

    /**
     * This and needLocation are separate flags; nothing here makes one imply the other.
     */
    public boolean isEnableLbsIntercept() {
        return enableLbsIntercept;
    }

    /**
     * Null when never assigned; check it before reading its switches.
     */
    public MsgSwitchVO getMsgSwitchVO() {
        return msgSwitchVO;
    }

    public boolean isEnableImprint() {
        return enableImprint;
    }

    public boolean isNeedLocation() {
        return needLocation;
    }

    /**
     * Both stay delays are longs in milliseconds, so 1500 means one and a half seconds; each reads
     * zero when never assigned.
     */
    public long getStayHistoryDoActionDelayMs() {
        return stayHistoryDoActionDelayMs;
    }

    public long getStayHistoryMs() {
        return stayHistoryMs;
    }

    public boolean isFemaleGuest() {
        return femaleGuest;
    }

    public boolean isAuth() {
        return auth;
    }

    /**
     * Seconds, as an int; 60 means a message lasts one minute. Zero when never assigned.
     */
    public int getBurnDuration() {
        return burnDuration;
    }

    public int getMakeCallLimit() {
        return makeCallLimit;
    }

    public boolean isMaleNormalUser() {
        return maleNormalUser;
    }

    /**
     * True only when gender is MALE; a null gender makes both this and isFemale false.
     */
    public boolean isMale() {
        return gender == Gender.MALE;
    }

    /**
     * == on enum constants compares against the one shared instance; a null gender gives false.
     */
    public boolean isFemale() {
        return gender == Gender.FEMALE;
    }

    /**
     * Holds the user's balances: coins and points as ints, cash and its withdrawable label as
     * Strings.
     */
    public static class Wallet {
        /**
         * Coins
         */
        private int coins;

        /**
         * Cash
         */
        private String money;

        /**
         * Withdrawable text
         */
        private String moneyTag;

        /**
         * Points
         */
        private int point;

        public int getCoins() {
            return coins;
        }

        /**
         * Sets the coin count directly; no check keeps it at or above zero.
         */
        public void setCoins(int coins) {
            this.coins = coins;
        }

        /**
         * Sets the point count directly, with no range check.
         */
        public void setPoint(int point) {
            this.point = point;
        }

        /**
         * Cash is kept as text, so arithmetic on it needs parsing first.
         */
        public String getMoney() {
            return money;
        }

        public String getMoneyTag() {
            return moneyTag;
        }
    }
}
