package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of taskCenter/v2/partyTasks/list: the day's party tasks.
 */
public class PartyTaskResponse {
    private List<PartyTask> list;

    public List<PartyTask> getList() {
        return list;
    }

    public static class PartyTask {
        private String taskId;
        /**
         * What to do
         */
        private String title;
        /**
         * The award's text
         */
        private String award;
        /**
         * Done and its award not yet received
         */
        private boolean finished;

        public String getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public String getAward() {
            return award;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
