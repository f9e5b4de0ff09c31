/*
 * Groups room modes by room size into three lists, for 1-person, 3-person and multi-person rooms,
 * plus a flag for the show-in-list switch. The lists are typed as ArrayList rather than List, and
 * any list left out reads as null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RoomModeVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of room/v1/getRoomTypes.
 */
public class GetRoomTypesResponse implements Serializable {
    /**
     * Modes of 1-person rooms
     */
    private ArrayList<RoomModeVO> list_1P;

    /**
     * Modes of 3-person rooms
     */
    private ArrayList<RoomModeVO> list_3P;

    /**
     * Modes of multi-person rooms
     */
    private ArrayList<RoomModeVO> list_XP;

    /**
     * Show the "show in list" switch
     */
    private boolean showInListBtn;

    public ArrayList<RoomModeVO> getList_1P() {
        return list_1P;
    }

    public ArrayList<RoomModeVO> getList_3P() {
        return list_3P;
    }

    public ArrayList<RoomModeVO> getList_XP() {
        return list_XP;
    }

    public boolean isShowInListBtn() {
        return showInListBtn;
    }
}
