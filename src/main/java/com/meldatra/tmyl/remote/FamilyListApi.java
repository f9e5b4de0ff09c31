/*
 * Model that queries a list of families with a FamilyFindListRequest, forwarding it to the
 * inherited api service and returning that observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyFindListRequest;
import com.meldatra.tmyl.bean.response.FamilyListResponse;
import com.meldatra.tmyl.contract.FamilyListContract;

import io.reactivex.Observable;

public class FamilyListApi extends BaseRemote implements FamilyListContract.Model{
    @Override
    public Observable<ApiResult<FamilyListResponse>> queryFamilyList(FamilyFindListRequest request) {
        return api.queryFamilyList(request);
    }
}
