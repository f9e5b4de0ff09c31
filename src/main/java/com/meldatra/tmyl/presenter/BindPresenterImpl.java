/*
 * Binds a phone number in two calls made in order. sendCode asks for an SMS code of type
 * BIND_MOBILE, and bind verifies the code the user typed. On success, bind writes the number into
 * the cached session user. Both calls show loading on subscribe, hide it on either outcome, and
 * are bound to the view until it is destroyed.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.SmsVerType;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.BindContract;
import com.meldatra.tmyl.remote.SmsCodeRemote;

import io.reactivex.disposables.Disposable;

/**
 * Binds a phone number to the session user: sends the bind code, then verifies the code typed,
 * which binds the number; the session user keeps it.
 */
public class BindPresenterImpl extends BasePresenter<BindContract.BindView2, SmsCodeRemote> implements BindContract.BindPresenter {

    @Override
    protected BaseModel createModel() {
        // The returned remote becomes the model used by sendCode and bind.
        return new SmsCodeRemote();
    }

    public void sendCode(String mobile) {
        // The code type tells the server this code is for binding a phone, not for logging in.
        model.getSmsCode(new SmsCodeRequest(mobile, SmsVerType.BIND_MOBILE))
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().hideLoading();
                        // After the code is sent the user sees a string resource as a warning;
                        // nothing else in the view changes.
                        getView().showWarning(getContext().getString(R.string.login_code_sent));
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        getView().showError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Expects a request holding the mobile number and the code from the earlier sendCode.
     */
    public void bind(final VerifySmsCodeRequest request) {
        model.verifySmsCode(request)
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String token) {
                        getView().hideLoading();
                        UserInfoBean user = UserSession.getInstance().getUserInfo();
                        // The number stored comes from the request, not from the server's answer.
                        user.setMobile(request.getMobile());
                        // The updated user is passed back through setUser so the session receives
                        // the new mobile.
                        UserSession.getInstance().setUser(user);
                        // onBindSuccess is called only after the session has been updated.
                        getView().onBindSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
