/*
 * Fetches host index data from HostIndexRepository in two ways. loadHostIndex loads the current
 * figures and shows a loading indicator while the request runs, and loadLevelInfo fetches the
 * figures for a level the caller names. Both streams are tied to the view's lifecycle, and their
 * errors go to separate view callbacks.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.GetIndexByLevelRequest;
import com.meldatra.tmyl.bean.response.HostIndexResponse;
import com.meldatra.tmyl.contract.HostIndexContract;
import com.meldatra.tmyl.remote.HostIndexRepository;

import io.reactivex.disposables.Disposable;

/**
 * Loads the host's index (the current level and income), and what another level brings.
 */
public class HostIndexPresenter extends BasePresenter<HostIndexContract.View2, HostIndexRepository> implements HostIndexContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new HostIndexRepository();
    }

    public void loadHostIndex() {
        model.getAnchorCenterData()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<HostIndexResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This runs when the subscription starts, so the indicator shows before
                        // any answer arrives.
                        getView().showHostIndexLoading();
                    }

                    @Override
                    public void onSuccess(HostIndexResponse data) {
                        // The indicator is hidden on both success and error, so no answer leaves
                        // it showing.
                        getView().hideHostIndexLoading();
                        getView().showHostIndex(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideHostIndexLoading();
                        getView().onHostIndexError(e.getErrorMessage());
                    }
                });
    }

    /**
     * The level string is passed unchanged inside GetIndexByLevelRequest. This path shows no
     * loading indicator.
     */
    public void loadLevelInfo(String level) {
        model.getInfoByLevel(new GetIndexByLevelRequest(level))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<HostIndexResponse>() {
                    @Override
                    public void onSuccess(HostIndexResponse data) {
                        getView().showHostIndexMore(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors here go to onHostIndexFailure, which keeps them apart from
                        // loadHostIndex's onHostIndexError.
                        getView().onHostIndexFailure(e.getErrorMessage());
                    }
                });
    }
}
