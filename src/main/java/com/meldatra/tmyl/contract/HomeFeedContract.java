/*
 * Declares only an empty Model type extending BaseModel, with no calls.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of HomeFeed.
 */
public interface HomeFeedContract {

    interface Model extends BaseModel {
    }
}
