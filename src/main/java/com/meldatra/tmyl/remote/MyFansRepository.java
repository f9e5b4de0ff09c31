/*
 * Loads one page of fans by passing the PagerRequest through to the inherited api; the page is
 * whatever the request specifies.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.MyFansContract;

import io.reactivex.Observable;

public class MyFansRepository extends BaseRemote implements MyFansContract.Model {
    @Override
    public Observable<ApiResult<MyFansResponse>> getMyFans(PagerRequest request) {
        return api.getMyFans(request);
    }
}
