/*
 * Declares a Model that fetches registration info for a RegInfoRequest and saves registration from
 * a SaveRegRequest; the save returns the resulting UserInfoBean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RegInfoRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RegInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import io.reactivex.Observable;

/**
 * Roles of Reg.
 */
public interface RegContract {

    interface Model extends BaseModel {
        Observable<ApiResult<RegInfoResponse>> getRegInfo(RegInfoRequest request);

        Observable<ApiResult<UserInfoBean>> saveReg(SaveRegRequest request);
    }
}
