/*
 * Invite statistics for the friend-invite page: the figure for today and the total, both as
 * display strings, plus one InviteData row per invited member. The list stays null, not empty,
 * when the response omits it.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of invite/friend/dataList.
 */
public class InviteDataListResponse {
    /**
     * Today's figure
     */
    private String todayData;

    /**
     * Total figure
     */
    private String totalData;

    /**
     * Rows of the list
     */
    private List<InviteData> list;

    public String getTodayData() {
        return todayData;
    }

    public String getTotalData() {
        return totalData;
    }

    public List<InviteData> getList() {
        return list;
    }

    /**
     * One row of the invite list: who joined, when, and their figure, all kept as text to be shown
     * as sent.
     */
    public static class InviteData {
        /**
         * Member nickname
         */
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        /**
         * Join time
         */
        private String time;

        public String getTime() {
            return time;
        }

        /**
         * Income or rank value
         */
        private String value;

        public String getValue() {
            return value;
        }

    }
}
