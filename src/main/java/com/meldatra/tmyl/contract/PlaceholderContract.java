package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * Adds nothing to BaseModel; the type that its implementers share.
 */
public interface PlaceholderContract extends BaseModel {
}
