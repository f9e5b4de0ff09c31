/*
 * Contract for a multi-step phone flow. The flow requests a code through getSmsCode or getVmsCode,
 * verifies it, logs in by mobile and can hand off to face verification. Model has one request per
 * action and Presenter exposes the matching actions. View2 reports start, success and failure for
 * code sending, code verification and login, and also has numbered step callbacks, registration
 * and face-verify navigation, and several message levels.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import android.view.View;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.comm.lib.bean.ApiResult;
import io.reactivex.Observable;

/**
 * 人脸核身
 */
public interface FaceVerifyFlowContract {
    interface Model extends BaseModel {
        Observable<ApiResult<Object>> getSmsCode(SmsCodeRequest request);

        /**
         * Takes the same SmsCodeRequest as getSmsCode, and View2 has a single set of send-code
         * callbacks.
         */
        Observable<ApiResult<Object>> getVmsCode(SmsCodeRequest request);

        /**
         * Emits a UserInfoBean, the same bean that showFaceVerify takes alongside the verification
         * response.
         */
        Observable<ApiResult<UserInfoBean>> loginMobile(LoginMobileRequest request);

        /**
         * Yields a String payload, while the two code requests yield an untyped Object.
         */
        Observable<ApiResult<String>> verifySmsCode(VerifySmsCodeRequest request);
    }

    interface View2 extends BaseView {
        void showFaceVerify(FaceVerifyResponse response, UserInfoBean userInfoBean);

        /**
         * Steps one to four each have their own method with no arguments.
         */
        void showFlowStep1();

        void showFlowStep2();

        void showFlowStep3();

        void showFlowStep4();

        void showFlowStart();

        void hideFlowLoading();

        void showFlowDone();

        /**
         * Carries an error code as well as a message, unlike the warning, tip and error callbacks,
         * which take only a message.
         */
        void onFlowFailed(String errCode, String errMsg);

        void onFlowWarning(String errMsg);

        void onFlowTip(String errMsg);

        void onFlowError(String errMsg);

        /**
         * Receives the mobile number and the code as plain strings.
         */
        void toRegister(String mobile, String code);

        void jumpFaceVerify();

        void onLoginFailed(String message);

        void onLoginStart();

        void onLoginSuccess();

        void onSendCodeFailed(String message);

        void onSendCodeStart();

        void onSendCodeSuccess();

        void onVerifySmsCodeFailed(String message);

        void onVerifySmsCodeStart();

        void onVerifySmsCodeSuccess();
    }

    interface Presenter extends BasePresenter {
        void sendSmsCode(SmsCodeRequest request);

        void sendVmsCode(SmsCodeRequest request);

        /**
         * Unlike the other actions, it also takes an Android View alongside the request.
         */
        void loginMobile2(LoginMobileRequest request, View view);

        /**
         * Pairs with Model.verifySmsCode and with the onVerifySmsCode start, success and failure
         * callbacks.
         */
        void verifySmsCode2(VerifySmsCodeRequest request);
    }
}
