/*
 * Returns the party room modes as one ArrayList, where GetRoomTypesResponse splits them into three
 * lists by room size.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RoomModeVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of room/v2/getRoomTypes.
 */
public class GetRoomTypesResponseV2 implements Serializable {
    /**
     * The party room modes the user may open.
     */
    private ArrayList<RoomModeVO> list;

    public ArrayList<RoomModeVO> getList() {
        return list;
    }
}
