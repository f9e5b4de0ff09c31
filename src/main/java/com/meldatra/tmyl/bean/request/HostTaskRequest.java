/*
 * Chooses which host-level tasks to show by combining a TaskGradeType with the HostLevel being
 * viewed; both are fixed at construction and have no setters.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.TaskGradeType;

/**
 * 主播等级任务 request
 */
public class HostTaskRequest {

    /**
     * 任务类别
     */
    private TaskGradeType taskGradeType;

    /**
     * 查看的主播等级
     */
    private HostLevel hostLevel;

    public HostTaskRequest(TaskGradeType taskGradeType, HostLevel hostLevel) {
        this.taskGradeType = taskGradeType;
        this.hostLevel = hostLevel;
    }
}
