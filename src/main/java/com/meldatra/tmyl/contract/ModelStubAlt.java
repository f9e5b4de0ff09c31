/*
 * Marker interface that extends BaseModel and declares no methods of its own.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

public interface ModelStubAlt extends BaseModel {
}
