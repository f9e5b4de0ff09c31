/*
 * Declares only an empty Model interface extending BaseModel, with no calls.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of HomeWall.
 */
public interface HomeWallContract {

    interface Model extends BaseModel {
    }
}
