/*
 * Asks the room to order or skip a song. The caller sets the room id, a command from the nested
 * enum and the song code through setters, and any of them left unset stays null.
 */
package com.meldatra.tmyl.bean.request;

/**
 * KTV 歌曲操作 request
 */
public class SongOperateRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 操作指令
     */
    private OpCmd cmd;

    /**
     * 歌曲编号
     */
    private String songCode;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCmd(OpCmd cmd) {
        this.cmd = cmd;
    }

    public void setSongCode(String songCode) {
        this.songCode = songCode;
    }

    /**
     * 歌曲操作指令
     */
    public enum OpCmd {
        /**
         * 点歌
         */
        ORDER,
        /**
         * 切歌
         */
        NEXT
    }
}
