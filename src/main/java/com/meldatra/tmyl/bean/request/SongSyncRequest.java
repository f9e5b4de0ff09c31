/*
 * Reports the KTV playback state of a room: the room id, a PlayCmd and the song code. Each is set
 * through its own setter and is null until then.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PlayCmd;

/**
 * KTV 播放状态同步 request
 */
public class SongSyncRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 操作指令
     */
    private PlayCmd cmd;

    /**
     * 歌曲编号
     */
    private String songCode;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCmd(PlayCmd cmd) {
        this.cmd = cmd;
    }

    public void setSongCode(String songCode) {
        this.songCode = songCode;
    }
}
