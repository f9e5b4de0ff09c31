/*
 * Contract for the host index screen. Model has two requests that both emit a HostIndexResponse,
 * one with no argument and one taking a GetIndexByLevelRequest. View2 shows the data, further
 * data, loading, and two kinds of error message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.HostIndexResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GetIndexByLevelRequest;
import io.reactivex.Observable;

/**
 * 主播首页
 */
public interface HostIndexContract {
    interface Model extends BaseModel {
        Observable<ApiResult<HostIndexResponse>> getAnchorCenterData();

        /**
         * Shares its response type with getAnchorCenterData, so either result fits the same view
         * callbacks.
         */
        Observable<ApiResult<HostIndexResponse>> getInfoByLevel(GetIndexByLevelRequest request);
    }

    interface View2 extends BaseView {
        void showHostIndex(HostIndexResponse response);

        void showHostIndexLoading();

        void hideHostIndexLoading();

        /**
         * A separate entry point for the same response type as showHostIndex.
         */
        void showHostIndexMore(HostIndexResponse response);

        void onHostIndexError(String errMsg);

        void onHostIndexFailure(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
