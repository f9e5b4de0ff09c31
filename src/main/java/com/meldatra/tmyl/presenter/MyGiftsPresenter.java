/*
 * Loads the received gifts from MyGiftsRepository and passes either the response or the error
 * message to the view. The stream is tied to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.contract.MyGiftsContract;
import com.meldatra.tmyl.remote.MyGiftsRepository;

import io.reactivex.disposables.Disposable;

/**
 * Loads the gifts the user has received.
 */
public class MyGiftsPresenter extends BasePresenter<MyGiftsContract.View2, MyGiftsRepository> implements MyGiftsContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new MyGiftsRepository();
    }

    /**
     * Nothing is cached, so every call sends a new request and reloads the whole gift list.
     */
    public void loadMyGifts() {
        model.getMyGifts()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MyGiftsResponse>() {
                    // This is left empty, so the view gets no loading state while the request
                    // runs.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(MyGiftsResponse response) {
                        // The response goes through as is, with no null or empty check, unlike the
                        // paged lists.
                        getView().showMyGifts(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Only the error's message string reaches the view, not the exception
                        // itself.
                        getView().onGiftsError(ex.getErrorMessage());
                    }
                });
    }
}
