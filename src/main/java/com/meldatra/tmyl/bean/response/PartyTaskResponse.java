/*
 * Wraps the party's daily tasks as PartyTask rows; the list is null when absent.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * Response of taskCenter/v2/partyTasks/list: the party's daily tasks.
 */
public class PartyTaskResponse {
    private List<PartyTask> list;

    public List<PartyTask> getList() {
        return list;
    }

    /**
     * A daily task: what to do, its award, and whether it is done and its award received.
     */
    public static class PartyTask {
        private String id;
        private String name;
        private String award;
        /**
         * finished and received are separate flags, so a task can be done while its award is still
         * unclaimed; both read false when absent.
         */
        private boolean finished;
        private boolean received;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAward() {
            return award;
        }

        public boolean isFinished() {
            return finished;
        }

        public boolean isReceived() {
            return received;
        }
    }
}
