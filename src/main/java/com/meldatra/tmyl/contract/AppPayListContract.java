/*
 * Ties a payment list screen to its requests. Model declares the two network calls, each returning
 * an Observable of ApiResult. View2 receives the list, loading, refresh, error and toast
 * callbacks. Presenter adds nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import io.reactivex.Observable;

public interface AppPayListContract {

    /**
     * showAppPayList takes the request alongside the response, so the view can match a result to
     * the parameters that produced it.
     */
    interface View2 extends BaseView {
        /**
         * 显示应用支付列表
         * 
         * @param request 请求参数
         * @param response 响应结果
         */
        void showAppPayList(AppPayListRequest request, AppPayListResponse response);
        /**
         * 显示应用支付列表加载中
         */
        void showAppPayLoading();
        /**
         * 隐藏应用支付列表加载中
         */
        void hideAppPayLoading();
        /**
         * 显示应用支付列表刷新
         */
        void onAppPayRefresh();
        /**
         * 显示应用支付列表错误信息
         * 
         * @param message 错误信息
         */
        void showAppPayError(String message);
        /**
         * 显示应用支付列表提示信息
         * 
         * @param message 提示信息
         */
        void showAppPayToast(String message);
     }

    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {


        /**
         * Returns ApiResult<Object>, so success carries no typed data; no View2 callback is typed
         * for this result.
         */
        Observable<ApiResult<Object>> feedback(FeedbackRequest request);

        Observable<ApiResult<AppPayListResponse>> getWxAppPayList(AppPayListRequest request);
    }

}
