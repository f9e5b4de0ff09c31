/*
 * Links a red envelope list to getRedEnvelopesList on Model, which takes a RedEnvelopesListRequest
 * and yields the RedEnvelopesListResponse that showRedEnvelopesList accepts.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RedEnvelopesListResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RedEnvelopesListRequest;
import io.reactivex.Observable;

public interface RedEnvelopesListContract {

    /**
     * The second argument of showRedEnvelopesList is a boolean named data, passed alongside the
     * response; its meaning is set by callers, not by this contract.
     */
    interface View2 extends BaseView {
        /**
         * 显示红包列表
         * 
         * @param response 红包列表响应
         */
        void showRedEnvelopesList(RedEnvelopesListResponse response, boolean data);
        /**
         * 显示红包列表加载中
         */
        void showRedEnvelopesLoading();
        /**
         * 显示红包列表错误信息
         * 
         * @param message 错误信息
         */
        void showRedEnvelopesError(String message);

    }

    interface Presenter extends BaseModel {

     }

    interface Model extends BasePresenter {


        Observable<ApiResult<RedEnvelopesListResponse>> getRedEnvelopesList(RedEnvelopesListRequest request);
    }

}
