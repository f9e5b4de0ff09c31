/*
 * Looks up one song by its code within a room; the constructor fixes both values.
 */
package com.meldatra.tmyl.bean.request;

/**
 * 歌曲详情 request
 */
public class SongDetailRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 歌曲编号
     */
    private String songCode;

    public SongDetailRequest(String roomId, String songCode) {
        this.roomId = roomId;
        this.songCode = songCode;
    }
}
