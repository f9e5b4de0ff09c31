/*
 * Model for the family information page: it reads a family's information and writes updates to it,
 * both by forwarding the request to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyInformationRequest;
import com.meldatra.tmyl.bean.request.UpdateFamilyRequest;
import com.meldatra.tmyl.bean.response.FamilyInformationResponse;
import com.meldatra.tmyl.bean.response.UpdateFamilyResponse;
import com.meldatra.tmyl.contract.FamilyInfoContract;

import io.reactivex.Observable;

/**
 * Extends OssTokenRepository, like CreateFamilyApi, the other model here that changes family data.
 */
public class FamilyInfoApi extends OssTokenRepository implements FamilyInfoContract.Model {
    @Override
    public Observable<ApiResult<FamilyInformationResponse>> getFamilyInformation(FamilyInformationRequest request) {
        return api.getFamilyInformation(request);
    }

    @Override
    public Observable<ApiResult<UpdateFamilyResponse>>
    updateFamily(UpdateFamilyRequest request) {
        return api.updateFamily(request);
    }
}
