package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.ToFamilySquareRequest;
import com.meldatra.tmyl.bean.response.ToFamilySquareResponse;
import com.meldatra.tmyl.contract.FamilySquareContract;

import io.c.j_2;

/**
 * Model for the family square. The request goes straight to api.
 */
public class FamilySquareApi extends BaseRemote implements FamilySquareContract.Model{
    @Override
    public j_2<ApiResult<ToFamilySquareResponse>> toFamilySquare(ToFamilySquareRequest request) {
        return api.toFamilySquare(request);
    }
}
