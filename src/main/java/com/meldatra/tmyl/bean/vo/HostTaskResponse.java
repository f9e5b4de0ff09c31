package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.HostLevel;
import java.util.List;

/**
 * Level tasks of an anchor.
 */
public class HostTaskResponse {
    /**
     * Current level.
     */
    private HostLevel currentLevel;

    /**
     * Deadline text, may hold HTML.
     */
    private String deadline;

    /**
     * Tasks.
     */
    private List<Task> tasks;

    /**
     * Whether every task is done.
     */
    private boolean completed;

    /**
     * Rules of the tasks.
     */
    private String ruleExplain;

    public HostLevel getCurrentLevel() {
        return currentLevel;
    }

    public String getDeadline() {
        return deadline;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    /**
     * One level task.
     */
    public static class Task {
        /**
         * Task name
         */
        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * Progress text
         */
        private String progress;

        public String getProgress() {
            return progress;
        }

        /**
         * Whether the task is done
         */
        private boolean finished;

        public boolean isFinished() {
            return finished;
        }

    }
}
