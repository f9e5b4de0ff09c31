/*
 * Requests the pay app list for a channel through FeedbackApi and shows it on an
 * AppPayListContract.View2. The view gets a loading indicator when the request starts and loses it
 * on either outcome. Then it gets either the list together with the request that produced it, or
 * the server's error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.contract.AppPayListContract;
import com.meldatra.tmyl.remote.FeedbackApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the pay apps of a channel again for the pay list test screen.
 */
public class AppPayListPresenter extends BasePresenter<AppPayListContract.View2, FeedbackApi> {
    @Override
    protected BaseModel createModel() {
        // The returned FeedbackApi becomes the model that loadAppPayList calls.
        return new FeedbackApi();
    }

    public void loadAppPayList(final AppPayListRequest request) {
        // The view is cast to LifecycleProvider for lifecycle binding, so it must implement that
        // interface or the cast throws ClassCastException.
        model.getWxAppPayList(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<AppPayListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Runs as the request starts, so the loading indicator shows before any
                        // result.
                        getView().showAppPayLoading();
                    }

                    @Override
                    public void onSuccess(AppPayListResponse response) {
                        getView().hideAppPayLoading();
                        // The original request is handed back with the response so the view can
                        // tell which request this list answers.
                        getView().showAppPayList(request, response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Loading is hidden on the error path too, before the message is shown.
                        getView().hideAppPayLoading();
                        getView().showAppPayError(ex.getErrorMessage());
                    }
                });
    }
}
