/*
 * Supplies the home wall's data: top configuration, the main list and the response-rate figure.
 * Only the top-configuration call builds its own request, from the device id. The other two
 * forward the caller's request unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.utils.NetworkUtils;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HomeTopRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.HomeWallContract;

import io.reactivex.Observable;

public class HomeModel extends BaseRemote implements HomeWallContract.Model {

    /**
     * 获取顶部配置信息
     */
    public Observable<ApiResult<HomeTopResponse>> getHomeTop() {
        // The device id is looked up on every call from the application context held by
        // DialogHolder, and nothing is stored in the model between requests.
        String deviceId = NetworkUtils.getDeviceId(DialogHolder.getAppContext());

        return api.getHomeTop(new HomeTopRequest(deviceId));
    }

    /**
     * 首页列表
     */
    public Observable<ApiResult<HomeListResponse>> getHomeList(HomeListRequest request) {
        return api.getHomeList(request);
    }

    /**
     * 首页 100响应率
     */
    public Observable<ApiResult<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }
}
