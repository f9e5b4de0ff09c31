/*
 * Paged request for a room's member list, filtered by Gender and MemberTab. The filters and the
 * room id start null and are set through setters, while paging comes from PagerRequest, so one
 * instance can be reused across page loads.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MemberTab;

/**
 * 房间成员列表 request
 */
public class MemberListRequest extends PagerRequest {

    /**
     * 性别
     */
    private Gender gender;

    /**
     * 列表页签
     */
    private MemberTab tab;

    /**
     * 房间id
     */
    private String roomId;

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setTab(MemberTab tab) {
        this.tab = tab;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
