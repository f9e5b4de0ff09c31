/*
 * Declares the view, presenter and model roles for binding through an SMS check. The model
 * requests codes through getSmsCode or getVmsCode and verifies them, each as an RxJava Observable.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import io.reactivex.Observable;

public interface BindContract {

    interface BindView2 extends BaseView {

        void showLoading();

        void hideLoading();

        void onBindSuccess();

        void onBindCancelled();

        void showError(String message);

        void showWarning(String message);
    }

    interface BindPresenter extends BasePresenter {
    }

    interface BindModel extends BaseModel {
        /**
         * verifySmsCode yields a String payload. Both code requests take the same SmsCodeRequest
         * and yield an untyped Object payload.
         */
        Observable<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request);

        Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request);

        Observable<ApiResult<Object>> getVmsCode(SmsCodeRequest request);
    }
}
