/*
 * Fetches clan data for a given user id from UserClanRepository and passes it to the view, with
 * the request bound to the view's stop. Start is signalled through showClanEmpty, the result
 * through showUserClan and failure through onClanError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.contract.UserClanContract;
import com.meldatra.tmyl.remote.UserClanRepository;

import io.reactivex.disposables.Disposable;

public class UserClanPresenter extends BasePresenter<UserClanContract.View2, UserClanRepository>
        implements UserClanContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new UserClanRepository();
    }

    public void loadUserClan(String uid) {
        // A new UserClanRequest is built from uid on every call. The view is cast to
        // LifecycleProvider for the binding.
        model.userClan(new UserClanRequest(uid)).compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<UserClanResponse>() {
                    @Override
                    public void onSuccess(UserClanResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure only the message reaches the view, and showUserClan is not
                        // called.
                        getView().onClanError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showClanEmpty();
                    }

                    private void handleResponse(UserClanResponse response) {
                        // The response is passed on unchanged.
                        getView().showUserClan(response);
                    }
                });
    }
}
