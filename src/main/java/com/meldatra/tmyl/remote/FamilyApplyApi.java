/*
 * Model for family join applications: it lists the applications and submits how one is handled.
 * Both methods pass their request to the inherited api service and return its observable
 * unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyRequest;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.contract.FamilyApplyContract;

import io.reactivex.Observable;

public class FamilyApplyApi extends BaseRemote implements FamilyApplyContract.Model {
    @Override
    public Observable<ApiResult<FamilyApplyListResponse>> queryFamilyApplyList(FamilyApplyRequest request) {
        return api.queryFamilyApplyList(request);
    }

    @Override
    public Observable<ApiResult<Object>> familyApplyHandle(FamilyApplyHandleRequest request) {
        // The payload is typed Object, so no specific result data is read back from this call.
        return api.familyApplyHandle(request);
    }
}
