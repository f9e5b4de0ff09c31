/*
 * Declares the view, presenter and model roles for showing and changing withdrawal binding info.
 * The model fetches the current binding, requests an SMS code and submits the binding, each as an
 * RxJava Observable.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GetBindInfoResponse;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.GetBindInfoRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import io.reactivex.Observable;

public interface BindInfoContract {

    interface BindInfoView extends BaseView {

        void showBindInfo(GetBindInfoResponse response);

        void showLoading();

        void hideLoading();

        void onUnbindSuccess();

        void onUnbindCancelled();

        /**
         * Receives only a canBind flag, with no response data, unlike showBindInfo.
         */
        void showEmptyState(boolean canBind);

        void showError(String message);

        void showWarning(String message);

        void showMessage(String message);
    }

    interface BindInfoPresenter extends BasePresenter {
    }

    interface BindInfoModel extends BaseModel {
        Observable<ApiResult<GetBindInfoResponse>> getBindInfo(GetBindInfoRequest request);

        Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request);

        /**
         * Submits a BindWithdrawInfoRequest, and the payload is typed as plain Object.
         */
        Observable<ApiResult<Object>> bindWithdrawInfo(BindWithdrawInfoRequest request);
    }
}
