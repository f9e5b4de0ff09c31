/*
 * Loads the user's points from MyPointsRepository and passes the response or the error message to
 * the view. The stream is tied to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.contract.MyPointsContract;
import com.meldatra.tmyl.remote.MyPointsRepository;

import io.reactivex.disposables.Disposable;

/**
 * Loads the user's points.
 */
public class MyPointsPresenter extends BasePresenter<MyPointsContract.View2, MyPointsRepository> implements MyPointsContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new MyPointsRepository();
    }

    public void loadMyPoints() {
        // Each call starts a new request, and nothing from earlier calls is kept.
        model.getMyPoints()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MyPointsResponse>() {
                    // This is left empty, so the view gets no loading signal here.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(MyPointsResponse response) {
                        // The response goes to the view as received, with no null or empty check.
                        getView().showMyPoints(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // The view receives just the error message, not the exception itself.
                        getView().onPointsError(ex.getErrorMessage());
                    }
                });
    }
}
