/*
 * Loads the current user's profile and toggles voice and video call availability. Each method
 * sends one UserInfoApi call bound to the view through bindUntilDestroy. Successful replies are
 * written into the shared UserSession singleton, which is then saved. The two toggles never touch
 * the view: their outcome shows only through UserSession, and their failures are only logged.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.UserInfoContract;
import com.meldatra.tmyl.remote.UserInfoApi;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View2, UserInfoApi>
        implements UserInfoContract.Presenter {


    @Override
    protected BaseModel createModel() {
        return new UserInfoApi();
    }


    @Override
    public void updateVoiceSwitch(boolean isOpen) {
        // The server call takes no argument, and isOpen is only the value recorded locally, so the
        // local flag matches the server only if isOpen is the state this switch produces.
        model.switchVoiceCall()
                .compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(ApiException exception) {
                        // On failure the session keeps its old value and the view is not told; the
                        // message only reaches the log.
                        Logger.e(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The session changes only after the server accepts the switch, and
                        // saveUser follows the setter so whatever it saves already holds the new
                        // flag.
                        UserSession.getInstance().getUserInfo().setVoiceSwitch(isOpen);
                        UserSession.getInstance().saveUser();
                    }
                });
    }


    @Override
    public void updateVideoSwitch(boolean isOpen) {
        // This follows the same pattern as the voice toggle: no argument goes to the server, and
        // isOpen is applied to the session only on success.
        model.switchVideoCall()
                .compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(ApiException exception) {
                        Logger.e(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        UserSession.getInstance().getUserInfo().setVideoSwitch(isOpen);
                        UserSession.getInstance().saveUser();
                    }
                });
    }

    @Override
    public void loadUserInfo() {
        model.getUserInfo()
                .compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onUserInfoLoaded((UserInfoBean) o);
                    }

                    public void onUserInfoLoaded(UserInfoBean bean) {
                        // The session is updated before the view is shown, so anything the view
                        // reads from UserSession already sees the new data.
                        UserSession.getInstance().updateUser(bean);
                        getView().showUserInfo(bean);
                    }
                });

    }


}
