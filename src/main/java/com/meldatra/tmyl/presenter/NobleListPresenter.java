/*
 * Fetches the noble list from NobleRemote each time loadNobleList is called and hands the whole
 * response to the view, or the server's error message on failure. The request is tied to the
 * view's lifecycle through LifecycleTransformer, and no loading state is shown while it is in
 * flight.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.contract.NobleContract2;
import com.meldatra.tmyl.remote.NobleRemote;

import io.reactivex.disposables.Disposable;

/**
 * Loads the noble ranks on offer for the noble screen.
 */
public class NobleListPresenter extends BasePresenter<NobleContract2.NobleView, NobleRemote> implements NobleContract2.NoblePresenter {
    @Override
    protected BaseModel createModel() {
        return new NobleRemote();
    }

    public void loadNobleList() {
        // getView() is cast to LifecycleProvider, so the view must also implement it; otherwise
        // the cast throws ClassCastException before the request is subscribed.
        model.getAristocraticList()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<NobleListResponse>() {
                    // Left empty, so nothing on screen changes when the request starts.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(NobleListResponse response) {
                        // The response is passed on unchanged, with no filtering or checks here.
                        getView().showNobleList(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }
}
