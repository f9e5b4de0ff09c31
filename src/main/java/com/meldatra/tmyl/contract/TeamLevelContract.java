/*
 * Declares one model role that adds nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of TeamLevel.
 */
public interface TeamLevelContract {

    interface Model extends BaseModel {
    }
}
