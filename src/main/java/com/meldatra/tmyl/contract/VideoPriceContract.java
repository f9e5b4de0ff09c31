/*
 * Declares one model role that adds nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of VideoPrice.
 */
public interface VideoPriceContract {

    interface Model extends BaseModel {
    }
}
