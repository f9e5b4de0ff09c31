/*
 * Model that creates a family. It extends OssTokenRepository rather than BaseRemote, and
 * createFamily forwards the request to the inherited api service unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CreateFamilyRequest;
import com.meldatra.tmyl.bean.response.CreateFamilyResponse;
import com.meldatra.tmyl.contract.CreateFamilyContract;

import io.reactivex.Observable;

public class CreateFamilyApi extends OssTokenRepository implements CreateFamilyContract.Model {
    @Override
    public Observable<ApiResult<CreateFamilyResponse>> createFamily(CreateFamilyRequest request) {
        return api.createFamily(request);
    }
}
