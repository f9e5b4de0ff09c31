/*
 * Holds one page of MailRoom items and a last flag; last reads false unless assigned, meaning more
 * pages may follow.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * A page of the room list as the list shows it: its rooms and whether it is the last page.
 */
public class RoomListIncludeAdResponse {
    /**
     * Rooms of the page
     */
    private List<MailRoom> list;

    /**
     * This is the last page
     */
    private boolean last;

    public List<MailRoom> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
