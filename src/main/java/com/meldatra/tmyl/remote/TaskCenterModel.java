package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.contract.TaskCenterContract;

import io.c.j_2;

/**
 * Task center model; the list and check-in calls take no arguments and go straight to api.
 */
public class TaskCenterModel  extends BaseRemote implements TaskCenterContract.Model {

    /**
     * 获取任务列表
     */
    public j_2<ApiResult<TaskResponse>>getTaskCenterList(){
        return api.getTaskCenterList();
    }

    /**
     * 签到接口
     */
    public j_2<ApiResult<CheckInResponse>>checkInClick(){
        return api.checkInClick();
    }


}
