/*
 * Reads the user's noble rank and writes its hidden setting, both bound to the view's lifecycle. A
 * load brackets the request with show and hide of the noble loading indicator, then shows the
 * response and sets visibility from whether it holds a noble. Saving the setting triggers a fresh
 * load on success, so the view is redrawn from the server's reply instead of from the flag just
 * sent. A failed save reports onNobleFailure and reloads nothing.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.UserNobleSettingRequest;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.contract.NobleContract;
import com.meldatra.tmyl.remote.AristocraticRepository;

import io.reactivex.disposables.Disposable;

/**
 * Loads the user's own noble rank and saves whether it is hidden.
 */
public class UserNoblePresenter extends BasePresenter<NobleContract.View2, AristocraticRepository> implements NobleContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new AristocraticRepository();
    }

    public void loadUserNoble() {
        model.getMyAristocratic()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<GetUserNobleResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showNobleLoading();
                    }

                    @Override
                    public void onSuccess(GetUserNobleResponse response) {
                        // The indicator is hidden first on both paths, so it does not stay up
                        // whichever way the request ends.
                        getView().hideNobleLoading();
                        getView().showUserNoble(response);
                        // response must be non-null here; the rank section is made visible only
                        // when getNoble returns something.
                        getView().setNobleVisible(response.getNoble() != null);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().hideNobleLoading();
                        getView().onNobleError(ex.getErrorMessage());
                    }
                });
    }

    public void saveHidden(boolean hidden) {
        model.getMyAristocraticSetting(new UserNobleSettingRequest(hidden))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // This reload shows the loading indicator again while it runs.
                        loadUserNoble();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onNobleFailure(ex.getErrorMessage());
                    }
                });
    }
}
