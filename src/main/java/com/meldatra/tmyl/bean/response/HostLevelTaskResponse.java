/*
 * Wraps the host level tasks, reusing the Task rows of HostTaskResponse; getTasks returns the held
 * list, null if unsent.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import java.util.List;

/**
 * Response of hostLevel/v1/getTaskIndex.
 */
public class HostLevelTaskResponse {
    private List<HostTaskResponse.Task> tasks;

    public List<HostTaskResponse.Task> getTasks() {
        return tasks;
    }
}
