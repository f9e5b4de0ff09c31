/*
 * Model for the detail tabs of a team member. It runs two list queries, one for dedication records
 * and one for violation records, and forwards each to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.contract.DiscipleDetailsTabContract;

import io.reactivex.Observable;

public class DiscipleDetailsApi extends BaseRemote implements DiscipleDetailsTabContract.Model {
    /**
     * 奉献记录
     */
    @Override
    public Observable<ApiResult<DedicationResponse>> getDedicationList(DedicationRequest request) {
        return api.getDedicationList(request);
    }

    /**
     * 违规记录
     */
    public Observable<ApiResult<ViolationResponse>> getViolationList(DedicationRequest request) {
        // Reuses DedicationRequest as its request type, so both tabs build the same kind of
        // request object.
        return api.getViolationList(request);
    }
}
