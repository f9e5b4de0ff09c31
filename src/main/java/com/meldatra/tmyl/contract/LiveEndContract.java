/*
 * Serves the end-of-live and leave-mic screens. Presenter declares getLiveEndInfo and
 * getLeaveMicInfo, whose payloads LiveEndInfoResponse and LeaveMicInfoResponse match
 * showLiveEndInfo and showLeaveMicInfo.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.LeaveMicInfoResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.LeaveMicInfoRequest;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import io.reactivex.Observable;

public interface LiveEndContract {

    /**
     * The two results have separate show callbacks but share one loading callback and one error
     * callback, so an error message does not say which request failed.
     */
    interface View2 extends BaseView {
        /**
         * 显示离麦信息
         * 
         * @param response 离麦信息响应
         */
        void showLeaveMicInfo(LeaveMicInfoResponse response);
        /**
         * 显示直播结束信息
         * 
         * @param response 直播结束信息响应
         */
        void showLiveEndInfo(LiveEndInfoResponse response);
        /**
         * 显示直播结束信息加载中
         */
        void showLiveEndLoading();
        /**
         * 显示直播结束信息错误信息
         * 
         * @param msg 错误信息
         */
        void showLiveEndError(String msg);
     }

    interface Presenter extends BaseModel {
        Observable<ApiResult<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request);

        Observable<ApiResult<LeaveMicInfoResponse>> getLeaveMicInfo(LeaveMicInfoRequest request);
    }

    interface Model extends BasePresenter {


    }

}
