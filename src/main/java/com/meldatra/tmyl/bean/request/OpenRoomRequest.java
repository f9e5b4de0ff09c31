/*
 * Opens a room in a given RoomMode and says whether it shows in the list; showInList defaults to
 * false, which keeps the room out of the list unless set.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RoomMode;

/**
 * 开房间 request
 */
public class OpenRoomRequest {

    /**
     * 房间模式
     */
    private RoomMode mode;

    /**
     * 是否在列表中展示
     */
    private boolean showInList;

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }

    public void setShowInList(boolean showInList) {
        this.showInList = showInList;
    }
}
