/*
 * Drives the phone-number login flow. It can request a code by SMS or by voice, log in with the
 * number and code, and verify an SMS code for the user already in the session. Each call goes
 * through the SMS login remote model, is bound to the view's lifecycle by casting getView() to
 * LifecycleProvider, and reports start, success and failure to the view. The login result decides
 * between registration, face verification or a finished login. Only the branches that finish login
 * store the user in UserSession.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.FaceVerifyFlowContract;
import com.meldatra.tmyl.remote.SmsLoginRemote;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<FaceVerifyFlowContract.View2, SmsLoginRemote> implements FaceVerifyFlowContract.Presenter {
    /**
     * Holds the number from the latest loginMobile2 call and is read when that call's result
     * arrives. Each call overwrites it, so overlapping logins both read the newer number.
     */
    private String mobile;

    @Override
    protected BaseModel createModel() {
        return new SmsLoginRemote();
    }

    @Override
    public void sendSmsCode(SmsCodeRequest request) {
        model.getSmsCode(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onSendCodeStart();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onSendCodeSuccess();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onSendCodeFailed(ex.getErrorMessage());
                    }
                });
    }

    @Override
    public void sendVmsCode(SmsCodeRequest request) {
        // Works like sendSmsCode but asks the model for a voice code. Both report through the same
        // view callbacks, so the view cannot tell which kind of code was sent.
        model.getVmsCode(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onSendCodeStart();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onSendCodeSuccess();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onSendCodeFailed(ex.getErrorMessage());
                    }
                });
    }

    @Override
    public void loginMobile2(LoginMobileRequest request, View view) {
        mobile = request.getMobile();
        model.loginMobile(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The passed view is made unclickable while the request runs, so it cannot
                        // trigger a second login. Both onError and the success handler turn it
                        // back on.
                        view.setClickable(false);
                        getView().onLoginStart();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data) {
                        handleLoginResult(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        view.setClickable(true);
                        getView().onLoginFailed(ex.getErrorMessage());
                    }

                    private void handleLoginResult(UserInfoBean userInfoBean) {
                        view.setClickable(true);
                        // The branches are checked in order, so a user who needs registration
                        // never reaches face verification. For example, needReg false,
                        // jumpFaceVerify false and a face response with needFaceVer true leads to
                        // showFaceVerify and leaves UserSession unchanged.
                        if (userInfoBean.isNeedReg()) {
                            getView().toRegister(mobile, request.getCode());
                        } else if (userInfoBean.isJumpFaceVerify()) {
                            // The session is stored before the jump. The showFaceVerify branch
                            // below does not store it and passes the user bean to the view
                            // instead.
                            com.meldatra.tmyl.comm.UserSession.getInstance().onLoginSuccess(userInfoBean);
                            getView().jumpFaceVerify();
                        } else if (userInfoBean.getFaceVerifyResponse() != null && userInfoBean.getFaceVerifyResponse().isNeedFaceVer()) {
                            getView().showFaceVerify(userInfoBean.getFaceVerifyResponse(), userInfoBean);
                        } else {
                            com.meldatra.tmyl.comm.UserSession.getInstance().onLoginSuccess(userInfoBean);
                            getView().onLoginSuccess();
                        }
                    }

                });
    }

    @Override
    public void verifySmsCode2(VerifySmsCodeRequest request) {
        model.verifySmsCode(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onVerifySmsCodeStart();
                    }

                    @Override
                    public void onSuccess(String token) {
                        onSmsVerified(token);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onVerifySmsCodeFailed(ex.getErrorMessage());
                    }

                    private void onSmsVerified(String token) {
                        // Only a user already in the session is updated: its mobile becomes the
                        // verified number and it is written back. With no session user, the view
                        // is still told that verification succeeded.
                        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
                        if (userInfoBean != null) {
                            userInfoBean.setMobile(request.getMobile());
                            UserSession.getInstance().setUser(userInfoBean);
                        }
                        getView().onVerifySmsCodeSuccess();
                    }
                });
    }

}
