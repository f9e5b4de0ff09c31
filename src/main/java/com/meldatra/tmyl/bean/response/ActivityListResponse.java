/*
 * Wraps a list of activities, each exposing a title, a description and a page url through getters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of activity/v1/getRankList.
 */
public class ActivityListResponse {
    private List<ActivityItem> list;

    /**
     * Returns the field itself, which is null when nothing filled it, so check it before
     * iterating.
     */
    public List<ActivityItem> getList() {
        return list;
    }

    /**
     * An activity: its title, what it is about and its page.
     */
    public static class ActivityItem {
        private String title;
        private String desc;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
