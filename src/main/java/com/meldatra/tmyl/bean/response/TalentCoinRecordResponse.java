package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of userCenter/v1/talentCoinRecord.
 */
public class TalentCoinRecordResponse {
    private List<Record> list;
    private boolean last;

    public List<Record> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * One talent coin record.
     */
    public static class Record {
        private String title;
        private String coins;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getCoins() {
            return coins;
        }

        public String getTime() {
            return time;
        }
    }
}
