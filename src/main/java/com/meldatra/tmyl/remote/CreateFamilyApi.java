package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.CreateFamilyRequest;
import com.meldatra.tmyl.bean.response.CreateFamilyResponse;
import com.meldatra.tmyl.contract.CreateFamilyContract;

import io.c.j_2;

/**
 * Extends OssTokenRepository rather than BaseRemote, the same as FamilyInfoApi.
 */
public class CreateFamilyApi extends OssTokenRepository implements CreateFamilyContract.Model {
    @Override
    public j_2<ApiResult<CreateFamilyResponse>> createFamily(CreateFamilyRequest request) {
        // The create request goes to api.createFamily unchanged.
        return api.createFamily(request);
    }
}
