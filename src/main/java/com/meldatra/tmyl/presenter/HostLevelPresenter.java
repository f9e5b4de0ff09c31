/*
 * Fetches the host level task index without parameters and forwards the response, an error message
 * or a loading signal to the view, with the request bound through LifecycleTransformer.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.meldatra.tmyl.contract.HostLevelTaskContract;
import com.meldatra.tmyl.remote.HostLevelTaskRemote;

import io.reactivex.disposables.Disposable;

public class HostLevelPresenter extends BasePresenter<HostLevelTaskContract.View2, HostLevelTaskRemote> implements HostLevelTaskContract.Model {

    @Override
    protected BaseModel createModel() {
        return new HostLevelTaskRemote();
    }

    @Override
    public void loadTaskIndex() {
        // No request state is kept, so repeated calls are independent; each one shows loading
        // first, then data or an error.
        model.getTaskIndex()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<HostLevelTaskResponse>() {
                    @Override
                    public void onSuccess(HostLevelTaskResponse data) {
                        getView().showHostLevelTask(data);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showHostLevelTaskError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showHostLevelTaskLoading();
                    }
                });
    }

}
