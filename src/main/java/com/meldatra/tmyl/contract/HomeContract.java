/*
 * Declares the home Model's server calls. Every call returns an RxJava Observable of ApiResult,
 * and all except the mobile-binding query take a request object.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import io.reactivex.Observable;

/**
 * Roles of Home.
 */
public interface HomeContract {

    interface Model extends BaseModel {
        Observable<ApiResult<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest request);

        Observable<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request);

        Observable<ApiResult<HundredResponseVO>> getHundred(HundredResponsesRequest request);

        /**
         * The body type of the accost result is Object, so callers get the ApiResult wrapper and
         * no typed payload.
         */
        Observable<ApiResult<Object>> getAccostFemale(AccostRequest request);

        Observable<ApiResult<MobileBindingGuideResponse>> getMobileInfo();
    }
}
