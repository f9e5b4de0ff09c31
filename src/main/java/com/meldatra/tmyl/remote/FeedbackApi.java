/*
 * Model for the recharge-list contract that also submits feedback. Both methods forward their
 * request to the inherited api service and return its observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.contract.AppPayListContract;

import io.reactivex.Observable;

public class FeedbackApi extends BaseRemote implements AppPayListContract.Model {

    /**
     * 意见反馈
     */
    @Override
    public Observable<ApiResult<Object>> feedback(FeedbackRequest request) {
        // The result payload is typed Object, so no specific data is read back from it here.
        return api.feedback(request);
    }

    /**
     * 充值列表
     */
    @Override
    public Observable<ApiResult<AppPayListResponse>> getWxAppPayList(AppPayListRequest request) {
        return api.getWxAppPayList(request);
    }

}
