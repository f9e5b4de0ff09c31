/*
 * Loads the violation list by sending a DedicationRequest to the inherited api's getViolationList
 * and returning the observable ViolationResponse envelope unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.contract.ViolationListContract;

import io.reactivex.Observable;

public class ViolationListModel extends BaseRemote  implements ViolationListContract.Model{
    @Override
    public Observable<ApiResult<ViolationResponse>> getViolationList(DedicationRequest request) {
        return api.getViolationList(request);
    }
}
