/*
 * Pairs two Model requests, cancelAccount and getUnbindWx, each returning an untyped
 * ApiResult<Object>. View2 has callbacks that show and hide the loading and empty states and two
 * kinds of error message. Presenter adds no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import io.reactivex.Observable;

public interface ContentStatusContract {
    interface Model extends BaseModel {
        Observable<ApiResult<Object>> cancelAccount(CancelAccountRequest request);

        /**
         * Takes no request object, unlike cancelAccount.
         */
        Observable<ApiResult<Object>> getUnbindWx();
    }

    interface View2 extends BaseView {
        void showStatusLoading();

        void hideStatusLoading();

        void showStatusEmpty();

        void hideStatusEmpty();

        void onStatusError(String errMsg);

        void onStatusFailure(String msg);
    }

    interface Presenter extends BasePresenter {
    }
}
