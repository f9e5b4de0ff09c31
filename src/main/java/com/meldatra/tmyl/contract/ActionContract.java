/*
 * Groups the callbacks and requests for an SMS code step: the Presenter interface declares the get
 * and verify requests, each returning an Observable, and View2 receives start, stop, resume,
 * pause, error and toast callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import io.reactivex.Observable;

public interface ActionContract {

    interface View2 extends BaseView {
        void onActionStarted();
        void onActionStopped();
        void onActionResumed();
        void onActionPaused();
        void onActionError(String msg);
        void onActionToast(String msg);
    }

    interface Presenter extends BaseModel {
        /**
         * The payload type is Object, so callers get only the ApiResult envelope and no typed
         * data.
         */
        Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request);

        Observable<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request);
    }

    interface Model extends BasePresenter {

    }

}
