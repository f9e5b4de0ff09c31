/*
 * Describes one header entrance, and its SysGroupType decides which other field matters: groupId
 * for a chat square, adsByteDanceVO for an ad entrance. The name applies to every kind.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AdsByteDanceVO;

/**
 * Entrance shown in the message list header.
 */
public class FamilyEntrance {
    /**
     * Kind of the entrance
     */
    private SysGroupType sysGroupType;

    /**
     * Group opened by a chat square
     */
    private String groupId;

    /**
     * Ad played by an ad entrance
     */
    private AdsByteDanceVO adsByteDanceVO;

    public SysGroupType getSysGroupType() {
        return sysGroupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public AdsByteDanceVO getAdsByteDanceVO() {
        return adsByteDanceVO;
    }

    /**
     * Kind of an entrance.
     */
    public enum SysGroupType {
        /**
         * No field in this class is specific to a family group entrance.
         */
        FAMILY_GROUP,
        CHAT_SQUARE,
        BYTE_DANCE_AD;
    }

    /**
     * Entrance name
     */
    private String name;

    public String getName() {
        return name;
    }
}
