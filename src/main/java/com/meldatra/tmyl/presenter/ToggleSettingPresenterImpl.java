/*
 * Presenter that sends one on/off setting, named by a key, through BlockApi. On success it shows
 * the new value in the view through setRefreshing. The subscription is bound to the view's
 * lifecycle, so the view must be a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.contract.RefreshContract;
import com.meldatra.tmyl.remote.BlockApi;

import io.reactivex.disposables.Disposable;

public class ToggleSettingPresenterImpl extends BasePresenter<RefreshContract.View2, BlockApi>
        implements RefreshContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new BlockApi();
    }

    @Override
    public void updateSetting(String key, final boolean enabled) {
        model.setBlocked(key, enabled).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // hideLoading runs when the subscription starts, before the server answers.
                getView().hideLoading();
            }

            @Override
            public void onSuccess(Object object) {
                // The view gets the value that was requested; the response body is ignored.
                getView().setRefreshing(enabled);
            }

            @Override
            public void onError(ApiException e) {
                getView().showError(e.getErrorMessage());
            }
        });
    }
}
