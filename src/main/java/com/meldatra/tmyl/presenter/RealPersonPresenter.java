/*
 * Sends a real-person verification request and reports the outcome to the view. Loading is shown
 * when the request is subscribed, and then the view gets either the full response or the error
 * message. The request is bound with bindUntilDestroy.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.contract.RealPersonContract2;
import com.meldatra.tmyl.remote.RealPersonApi;

import io.reactivex.disposables.Disposable;

public class RealPersonPresenter extends BaseMvpPresenter<RealPersonContract2.View, RealPersonApi> implements RealPersonContract2.Presenter {
    @Override
    protected BaseModel createModel() {
        return new RealPersonApi();
    }

    public void checkRealPerson(RealPersonRequest realPersonRequest) {
        // bindUntilDestroy ties the request to the view's destroy event. The view must implement
        // LifecycleProvider for the cast to succeed.
        model.getCheckVer(realPersonRequest).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView())).
                subscribe(new ApiCallback<RealPersonVerResponse>() {
                    @Override
                    public void onSuccess(RealPersonVerResponse realPersonVerResponse) {
                        handleRealPersonResult(realPersonVerResponse);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showRealPersonError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showRealPersonLoading();
                    }

                    public void handleRealPersonResult(RealPersonVerResponse realPersonVerResponse) {
                        // The whole response goes to the view; its contents are not checked here.
                        getView().showRealPerson(realPersonVerResponse);
                    }
                });
    }
}
