/*
 * Declares a Model with two server calls that take no arguments, one for the registration config
 * and one for the version check, each returning an Observable of ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;
import io.reactivex.Observable;

/**
 * Roles of Config.
 */
public interface ConfigContract {

    interface Model extends BaseModel {
        Observable<ApiResult<RegConfigBean>> getRegConfig();

        Observable<ApiResult<UpdateBean>> checkVersion();
    }
}
