/*
 * Sends account-cancellation and unbind requests to CancelAccountRepository, each bound through
 * bindToPause, and passes progress and results to the view's status callbacks. On success,
 * cancelAccount also ends the session through UserSession. unbindWx only shows and hides the
 * view's empty state.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.ContentStatusContract;
import com.meldatra.tmyl.remote.CancelAccountRepository;

import io.reactivex.disposables.Disposable;

public class CancelAccountPresenter extends BasePresenter<ContentStatusContract.View2, CancelAccountRepository> implements ContentStatusContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new CancelAccountRepository();
    }

    /**
     * On success, the user is logged out before loading is hidden. The view must be both an LifecycleProvider
     * and a Context for the casts.
     */
    public void cancelAccount(String code) {
        // A new request is built for each call and carries only the code the caller supplied.
        CancelAccountRequest cancelAccountRequest = new CancelAccountRequest();
        cancelAccountRequest.setCode(code);
        // The view is cast to LifecycleProvider, so a view without that interface makes this throw
        // ClassCastException.
        model.cancelAccount(cancelAccountRequest)
                .compose(LifecycleTransformer.bindToPause((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showStatusLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        UserSession.getInstance().logout2((Context) getView());
                        getView().hideStatusLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the message goes to onStatusError. hideStatusLoading is
                        // called only on success and the session is left as it was.
                        getView().onStatusError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Takes no arguments. The request comes from the repository's getUnbindWx, and the same view
     * cast applies as in cancelAccount.
     */
    public void unbindWx() {
        model.getUnbindWx()
                .compose(LifecycleTransformer.bindToPause((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The start of this request is signalled with showStatusEmpty and its
                        // success with hideStatusEmpty, not with the loading pair that
                        // cancelAccount uses.
                        getView().showStatusEmpty();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        getView().hideStatusEmpty();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures here go to onStatusFailure, a different view callback from the
                        // onStatusError used by cancelAccount.
                        getView().onStatusFailure(e.getErrorMessage());
                    }
                });
    }
}
