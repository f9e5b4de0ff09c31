/*
 * Lists per-day subsidy details, and each Day pairs a date and minutes live with the subsidy
 * earned.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of durationSubsidyTask/v1/findDurationSubsidyDetails.
 */
public class DurationSubsidyDetailsVO {
    private List<Day> list;

    public List<Day> getList() {
        return list;
    }

    /**
     * A day of the month: minutes live and the subsidy they earned.
     */
    public static class Day {
        /**
         * Date and subsidy are kept as text as sent, and only the minutes are numeric.
         */
        private String date;
        private int liveMinutes;
        private String subsidy;

        public String getDate() {
            return date;
        }

        public int getLiveMinutes() {
            return liveMinutes;
        }

        public String getSubsidy() {
            return subsidy;
        }
    }
}
