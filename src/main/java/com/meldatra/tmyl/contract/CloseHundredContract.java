/*
 * Groups the callbacks and the request for a hundred-responses switch. hundredResSwitch sends a
 * CloseHundredResponsesRequest and yields a CloseHundredResponsesVo, the type that both
 * showCloseHundredList and showCloseHundredDetail take.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import io.reactivex.Observable;

public interface CloseHundredContract {

    /**
     * Loading has separate show and hide callbacks, so ending the loading state is an explicit
     * call rather than implied by a result or error callback.
     */
    interface View2 extends BaseView {
        /**
         * 显示亲密百列表
         * 
         * @param response 亲密百列表响应
         */
        void showCloseHundredList(CloseHundredResponsesVo response);
        /**
         * 显示亲密百加载中
         */
        void showCloseHundredLoading();
        /**
         * 隐藏亲密百加载中
         */
        void hideCloseHundredLoading();
        /**
         * 显示亲密百详情
         * 
         * @param response 亲密百详情响应
         */
        void showCloseHundredDetail(CloseHundredResponsesVo response);
        /**
         * 显示亲密百错误信息
         * 
         * @param message 错误信息
         */
        void showCloseHundredError(String message);
        /**
         * 显示亲密百提示信息
         * 
         * @param message 提示信息
         */
        void showCloseHundredToast(String message);
    }

    interface Presenter extends BaseModel {


        Observable<ApiResult<CloseHundredResponsesVo>> hundredResSwitch(CloseHundredResponsesRequest request);
    }

    /**
     * Model adds nothing to BasePresenter.
     */
    interface Model extends BasePresenter {


    }

}
