/*
 * Serves the task center by loading the task list and checking in. Its checkInClick calls the same
 * api endpoint as CheckInModel, without the room list that class inherits.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.contract.TaskCenterContract;

import io.reactivex.Observable;

public class TaskCenterModel  extends BaseRemote implements TaskCenterContract.Model {

    /**
     * 获取任务列表
     */
    public Observable<ApiResult<TaskResponse>>getTaskCenterList(){
        return api.getTaskCenterList();
    }

    /**
     * 签到接口
     */
    public Observable<ApiResult<CheckInResponse>>checkInClick(){
        return api.checkInClick();
    }


}
