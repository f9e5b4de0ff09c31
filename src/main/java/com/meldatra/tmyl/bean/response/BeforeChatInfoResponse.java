/*
 * Gathers what the chat screen needs before a conversation opens. That covers the target's profile
 * (name, avatar, gender, age, city, verification flags, pictures), the relationship (intimacy,
 * remark, black list), the chat's costs, switches and tips, and any room the target is in.
 * Everything is read through getters only. Unfilled object fields are null, booleans false and
 * ints 0, so a missing msgPrice reads as 0 coins.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.message.content.ChatBottomTipMessage;

import java.util.List;

/**
 * Response of msg/v1/beforeChat.
 */
public class BeforeChatInfoResponse {
    /**
     * Session tags of the conversation
     */
    private List<SessionTag> sessionTags;

    /**
     * Room the target is in, if any
     */
    private String roomId;

    /**
     * Mode of that room; null when the app does not know it
     */
    private RoomMode roomMode;

    /**
     * Switches of the chat screen
     */
    private ChatSwitchConfig switchConfig;

    /**
     * Target's nickname
     */
    private String nickname;

    /**
     * Intimacy value as shown
     */
    private String intimacy;

    /**
     * Whether the two users are intimate
     */
    private boolean isIntimacy;

    /**
     * Tip shown at the bottom of the chat
     */
    private ChatBottomTipMessage bottomTipMsg;

    /**
     * Toast shown when sending pictures is blocked
     */
    private String sendPicBlockToast;

    /**
     * Coins one message costs
     */
    private int msgPrice;

    /**
     * Remark the user gave the target
     */
    private String remark;

    /**
     * Target is on the user's black list
     */
    private boolean inBlackList;

    /**
     * Tip of the connect helper
     */
    private String connectHelperTip;

    /**
     * Target's avatar url
     */
    private String avatar;

    /**
     * Target's gender
     */
    private Gender gender;

    /**
     * Target's age
     */
    private int age;

    /**
     * Target's city
     */
    private String city;

    /**
     * Target's avatar is verified
     */
    private boolean avatarVerify;

    /**
     * Target passed face verification
     */
    private boolean faceVerify;

    /**
     * Target's moment slogan
     */
    private String momentSlogan;

    /**
     * Urls of the target's album pictures
     */
    private List<String> normalPics;

    /**
     * Ad banners of the chat
     */
    private List<AdsPictureVO> adsPictures;

    /**
     * Picture of the SVIP ad
     */
    private String pic;

    /**
     * Target's user id
     */
    private String targetUid;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this response;
     * it is null until filled.
     */
    public List<SessionTag> getSessionTags() {
        return sessionTags;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Can return null, so guard before switching on it; a switch on a null enum throws
     * NullPointerException.
     */
    public RoomMode getRoomMode() {
        return roomMode;
    }

    /**
     * Null when no switches were filled, so check it before reading any switch.
     */
    public ChatSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntimacy() {
        return intimacy;
    }

    /**
     * Returns the boolean flag. The similarly named getIntimacy returns the shown value as text,
     * so keep the two apart.
     */
    public boolean isIntimacy() {
        return isIntimacy;
    }

    public ChatBottomTipMessage getBottomTipMsg() {
        return bottomTipMsg;
    }

    public String getSendPicBlockToast() {
        return sendPicBlockToast;
    }

    /**
     * An int that defaults to 0, so an unset price cannot be told apart from a free message.
     */
    public int getMsgPrice() {
        return msgPrice;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    public String getConnectHelperTip() {
        return connectHelperTip;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * An enum reference, so it can be null as well as one of the Gender values.
     */
    public Gender getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }

    public String getMomentSlogan() {
        return momentSlogan;
    }

    /**
     * Returns the stored list reference, null until filled, with no copy made.
     */
    public List<String> getNormalPics() {
        return normalPics;
    }

    /**
     * Same as the other list getters: the live list or null.
     */
    public List<AdsPictureVO> getAdsPictures() {
        return adsPictures;
    }

    public String getPic() {
        return pic;
    }

    public String getTargetUid() {
        return targetUid;
    }
}
