/*
 * Declares one model role with no methods beyond BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Roles of VoicePrice.
 */
public interface VoicePriceContract {

    interface Model extends BaseModel {
    }
}
