/*
 * Model that loads the family square data for a ToFamilySquareRequest by forwarding it unchanged
 * to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ToFamilySquareRequest;
import com.meldatra.tmyl.bean.response.ToFamilySquareResponse;
import com.meldatra.tmyl.contract.FamilySquareContract;

import io.reactivex.Observable;

public class FamilySquareApi extends BaseRemote implements FamilySquareContract.Model{
    @Override
    public Observable<ApiResult<ToFamilySquareResponse>> toFamilySquare(ToFamilySquareRequest request) {
        return api.toFamilySquare(request);
    }
}
