/*
 * The model role declares nothing beyond BaseModel; the view either shows a TaskResponse or shows
 * an error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.TaskResponse;

/**
 * Roles of TaskCenter.
 */
public interface TaskCenterContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void showTasks(TaskResponse response);

        void showTaskError(String errMsg);
    }
}
