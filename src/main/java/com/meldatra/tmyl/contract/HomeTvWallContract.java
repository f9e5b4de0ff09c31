/*
 * Declares just an empty Model type that adds no calls to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of HomeTvWall.
 */
public interface HomeTvWallContract {

    interface Model extends BaseModel {
    }
}
