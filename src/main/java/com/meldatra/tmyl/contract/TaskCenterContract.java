package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of TaskCenter.
 */
public interface TaskCenterContract {

    interface Model extends BaseModel {
    }
}
