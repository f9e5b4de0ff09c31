/*
 * Performs a one-key mobile login and reports the result to the view through its face verification
 * callbacks. The request goes to the remote model bound to the view's lifecycle, which requires
 * the view to implement LifecycleProvider. On success, the user bean decides the next step.
 * Registration is reported through onFaceVerifyFailed, and a required face check through
 * showFaceVerifyResult. Otherwise the user is saved to UserSession and the loading state is
 * hidden.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.remote.OneKeyLoginRemote;

import io.reactivex.disposables.Disposable;

public class OneKeyLoginPresenter extends BasePresenter<FaceVerifyContract.View2, OneKeyLoginRemote> implements FaceVerifyContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new OneKeyLoginRemote();
    }

    @Override
    public void oneKeyLogin(BaseRequest request) {
        model.getMobileOneKey(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showFaceVerifyStart();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data) {
                        handleOneKeyLogin(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onFaceVerifyError(ex.getErrorMessage());
                    }

                    private void handleOneKeyLogin(UserInfoBean userInfoBean) {
                        // Registration comes first: when needReg is set, the face data is not read
                        // and the session is not touched. Only the mobile from the response is
                        // handed to the view.
                        if (userInfoBean.isNeedReg()) {

                            getView().onFaceVerifyFailed(userInfoBean.getMobile(), "");
                        } else {
                            // A face check needs both a non-null face response and needFaceVer, so
                            // a missing face response counts as no check needed. This branch
                            // leaves the session unset and passes the user bean along with the
                            // face response.
                            if (userInfoBean.getFaceVerifyResponse() != null &&
                                    userInfoBean.getFaceVerifyResponse().isNeedFaceVer()) {

                                getView().showFaceVerifyResult(userInfoBean.getFaceVerifyResponse(), userInfoBean);
                            } else {

                                // The session is saved before the loading state is hidden, so the
                                // logged-in user is already stored when the view reacts.
                                UserSession.getInstance().onLoginSuccess(userInfoBean);
                                getView().hideFaceVerifyLoading();
                            }
                        }
                    }

                });
    }

}
