/*
 * Loads the user's level from MyLevelRepository and hands the response or the error message to the
 * view. The request is tied to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.contract.MyLevelContract;
import com.meldatra.tmyl.remote.MyLevelRepository;

import io.reactivex.disposables.Disposable;

/**
 * Loads the user's level for the level screen.
 */
public class MyLevelPresenter extends BasePresenter<MyLevelContract.View2, MyLevelRepository> implements MyLevelContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new MyLevelRepository();
    }

    public void loadMyLevel() {
        // Every call sends a fresh request, and the presenter keeps no copy of the level.
        model.getMyLevel()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<MyLevelResponse>() {
                    // This is left empty, so no loading state is shown while the request runs.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(MyLevelResponse response) {
                        // The response goes to the view unchanged, with no null check.
                        getView().showMyLevel(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Only the message string is passed on, not the ApiException.
                        getView().onMyLevelError(ex.getErrorMessage());
                    }
                });
    }
}
