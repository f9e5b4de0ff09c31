/*
 * Empty interface that only extends BaseModel, adding no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

public interface ModelContract extends BaseModel {
}
