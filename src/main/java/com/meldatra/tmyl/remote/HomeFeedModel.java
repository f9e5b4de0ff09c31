/*
 * Backs a home feed with two pass-through calls. One loads the home list and the other sends an
 * accost request, both returning the api's observable untouched.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.contract.HomeFeedContract;

import io.reactivex.Observable;

public class HomeFeedModel extends BaseRemote implements HomeFeedContract.Model {

    public Observable<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    public Observable<ApiResult<Object>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }


}
