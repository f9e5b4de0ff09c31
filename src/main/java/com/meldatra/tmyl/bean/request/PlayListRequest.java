/*
 * KTV song list request that combines the inherited page fields with a room id, a tab, a search
 * keyword and the last song code of the previous page.
 */
package com.meldatra.tmyl.bean.request;

/**
 * KTV 歌单 request，endSongCode 是上一页最后一首歌，为 null 时取第一页
 */
public class PlayListRequest extends PagerRequest {

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 列表页签
     */
    private int tab;

    /**
     * 上一页最后一首歌的编号
     */
    private String endSongCode;

    /**
     * 搜索关键字
     */
    private String keyword;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setEndSongCode(String endSongCode) {
        this.endSongCode = endSongCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 推荐
     */
    public void setRecommendTab() {
        // The named tab setters map to fixed ints: recommend is 0, ordered is 1 and sung-by-me is
        // 2. setTab can set the same ints directly, and because tab defaults to 0, a request left
        // untouched asks for the recommend tab.
        this.tab = 0;
    }

    /**
     * 已点
     */
    public void setMusicOrderedTab() {
        this.tab = 1;
    }

    /**
     * 我唱过的
     */
    public void setISangTab() {
        this.tab = 2;
    }
}
