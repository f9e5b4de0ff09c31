/*
 * Declares the view, presenter and model roles for a payment screen. The model exposes Alipay and
 * WeChat Pay requests as RxJava Observables. The view receives a typed result as well as separate
 * start, cancel, pending, success and failure callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import io.reactivex.Observable;

public interface AlipayContract {

    interface AlipayView extends BaseView {

        /**
         * Receives a type nested in AlipayResult together with a message text.
         */
        void showPayResult(AlipayResult.AlipayType type, String message);

        void onPayStart();

        void onPayCancelled();

        void onPayPending();

        void onPaySuccess();

        void onPayFailed();

        void showError(String message);

        void showWarning(String message);

        void showMessage(String message);

        void showTip(String message);

        void showNotice(String message);
    }

    interface AlipayPresenter extends BasePresenter {
    }

    interface AlipayModel extends BaseModel {
        /**
         * testAlipay and testWxpay take the same TestPayRequest but yield different result types,
         * AlipayResult and WeixinPayResult.
         */
        Observable<ApiResult<AlipayResult>> testAlipay(TestPayRequest mTestPayRequest);

        Observable<ApiResult<WeixinPayResult>> testWxpay(TestPayRequest mTestPayRequest);

        Observable<ApiResult<WeixinPayResult>> wxPayAppClientResult(WxPayAppClientResult wxPayAppClientResult);
    }
}
