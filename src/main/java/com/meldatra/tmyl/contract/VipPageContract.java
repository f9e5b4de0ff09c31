/*
 * Declares a single model role that adds nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of VipPage.
 */
public interface VipPageContract {

    interface Model extends BaseModel {
    }
}
