/*
 * Declares the view, presenter and model roles for a profile screen. Its model sends agreement SMS
 * and agreement payment requests, both built from a JoinBCPayRequest.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.JoinBCPayRequest;
import io.reactivex.Observable;

public interface ProfileContract {

    interface ProfileView extends BaseView {

        void showLoading();

        void hideLoading();

        void showError(String message);

        void showWarning(String message);

        void showMessage(String message);

        void showTip(String message);
    }

    interface ProfilePresenter extends BasePresenter {
    }

    interface ProfileModel extends BaseModel {
        /**
         * Both calls take the same request type and yield a String payload inside ApiResult.
         */
        Observable<ApiResult<String>> agreementSms(JoinBCPayRequest joinBCPayRequest);

        Observable<ApiResult<String>> agreementPay(JoinBCPayRequest joinBCPayRequest);
    }
}
