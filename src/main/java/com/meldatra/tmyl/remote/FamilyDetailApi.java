package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.FamilyDetailRequest;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.contract.FamilyDetailContract;

import io.c.j_2;

/**
 * Model for family details. The request is passed through as given.
 */
public class FamilyDetailApi extends BaseRemote implements FamilyDetailContract.Model {
    @Override
    public j_2<ApiResult<FamilyDetailResponse>> queryFamilyDetail(FamilyDetailRequest request) {
        return api.queryFamilyDetail(request);
    }
}
