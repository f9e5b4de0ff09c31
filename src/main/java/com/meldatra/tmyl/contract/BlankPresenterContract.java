package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

/**
 * 空接口，不声明任何方法
 */
public interface BlankPresenterContract extends BaseModel {

}
