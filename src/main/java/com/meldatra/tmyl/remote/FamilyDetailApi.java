/*
 * Model that queries a family's detail: the FamilyDetailRequest goes unchanged to the inherited
 * api service, and its observable result is returned to the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyDetailRequest;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.contract.FamilyDetailContract;

import io.reactivex.Observable;

public class FamilyDetailApi extends BaseRemote implements FamilyDetailContract.Model {
    @Override
    public Observable<ApiResult<FamilyDetailResponse>> queryFamilyDetail(FamilyDetailRequest request) {
        return api.queryFamilyDetail(request);
    }
}
