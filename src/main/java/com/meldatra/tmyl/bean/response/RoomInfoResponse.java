/*
 * Holds the state of the joined room: id, mode, stream and heart-beat settings, mics, creator,
 * role, token, games, notices and prices. Most fields are read only, but mics, role, apply flag
 * and experience-card count have setters. updateRoomInfo and updateGameWindow merge later changes
 * into the same object, so one instance can be kept current as changes arrive.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomRole;
import com.meldatra.tmyl.bean.other.HeartBeatConfig;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.other.StreamConfig;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;

import java.util.List;

/**
 * Response of room/v1/joinRoom, room/v1/executeModeTransfer.
 */
public class RoomInfoResponse {
    /**
     * Room id
     */
    private String id;

    /**
     * Room mode
     */
    private RoomMode mode;

    /**
     * Stream settings
     */
    private StreamConfig streamConfig;

    /**
     * Mics of the room
     */
    private List<MicVO> micList;

    /**
     * Room creator
     */
    private SPUser creator;

    /**
     * Heart beat settings
     */
    private HeartBeatConfig heartBeatConfig;

    /**
     * User applied for a mic
     */
    private boolean hasApply;

    /**
     * User's role in the room
     */
    private RoomRole role;

    /**
     * Channel token
     */
    private String token;

    /**
     * Games of the room
     */
    private GameWindow gameWindow;

    /**
     * Notice text
     */
    private String notice;

    /**
     * Room notice
     */
    private String roomNotice;

    /**
     * Room is a birthday room
     */
    private boolean birthRoom;

    /**
     * Coins to join a mic; null when joining is free
     */
    private Integer joinMikePrice;

    /**
     * Date experience cards left
     */
    private int dateExperienceCard;

    public String getId() {
        return id;
    }

    public RoomMode getMode() {
        return mode;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public List<MicVO> getMicList() {
        return micList;
    }

    /**
     * Replaces the list reference; the old list is not copied or merged.
     */
    public void setMicList(List<MicVO> micList) {
        this.micList = micList;
    }

    public SPUser getCreator() {
        return creator;
    }

    public HeartBeatConfig getHeartBeatConfig() {
        return heartBeatConfig;
    }

    public void setHasApply(boolean hasApply) {
        this.hasApply = hasApply;
    }

    public RoomRole getRole() {
        return role;
    }

    /**
     * Replaces the role in place; nothing else in the object changes with it.
     */
    public void setRole(RoomRole role) {
        this.role = role;
    }

    public String getToken() {
        return token;
    }

    public GameWindow getGameWindow() {
        return gameWindow;
    }

    public String getNotice() {
        return notice;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public boolean isBirthRoom() {
        return birthRoom;
    }

    /**
     * Null means joining is free; unboxing it directly would throw, so test for null first.
     */
    public Integer getJoinMikePrice() {
        return joinMikePrice;
    }

    public int getDateExperienceCard() {
        return dateExperienceCard;
    }

    /**
     * Sets the count directly; no check keeps it at or above zero.
     */
    public void setDateExperienceCard(int dateExperienceCard) {
        this.dateExperienceCard = dateExperienceCard;
    }

    /**
     * Takes over what a room-info change message carries; a value the message leaves null keeps
     * the current one.
     */
    public void updateRoomInfo(RoomInfoChangedMessage message) {
        // Each field is replaced only when the message carries a non-null value. A message holding
        // only a new mode leaves notice, roomNotice, streamConfig and joinMikePrice as they were.
        if (message.getMode() != null) {
            mode = message.getMode();
        }
        if (message.getNotice() != null) {
            notice = message.getNotice();
        }
        if (message.getRoomNotice() != null) {
            roomNotice = message.getRoomNotice();
        }
        if (message.getStreamConfig() != null) {
            streamConfig = message.getStreamConfig();
        }
        // Because null is skipped, this method cannot set joinMikePrice back to null, the free
        // state; micList, role, creator and token are never touched here.
        if (message.getJoinMikePrice() != null) {
            joinMikePrice = message.getJoinMikePrice();
        }
    }

    /**
     * Replaces the games of the room with those of a game-window change.
     */
    public void updateGameWindow(GameWindow gameWindow) {
        // Unlike updateRoomInfo, this assigns even a null argument, which leaves getGameWindow
        // returning null.
        this.gameWindow = gameWindow;
    }
}
