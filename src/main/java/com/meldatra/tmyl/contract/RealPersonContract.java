/*
 * Declares a Model whose single call sends a RealPersonRequest and yields a RealPersonVerResponse
 * through an Observable of ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import io.reactivex.Observable;

/**
 * Roles of RealPerson.
 */
public interface RealPersonContract {

    interface Model extends BaseModel {
        Observable<ApiResult<RealPersonVerResponse>> getCheckVer(RealPersonRequest request);
    }
}
