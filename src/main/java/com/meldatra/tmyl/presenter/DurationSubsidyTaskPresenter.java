/*
 * Fetches the duration subsidy task with a single request that takes no arguments and forwards the
 * result to the view. The view gets a start callback on subscription, then the task object on
 * success or the error message on failure. The request is tied to the view's lifecycle, which
 * requires the view to implement LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.contract.DurationSubsidyContract;
import com.meldatra.tmyl.remote.DurationSubsidyRemote;

import io.reactivex.disposables.Disposable;

public class DurationSubsidyTaskPresenter extends BasePresenter<DurationSubsidyContract.View2, DurationSubsidyRemote> implements DurationSubsidyContract.Model {
    @Override
    protected BaseModel createModel() {
        // Builds the remote model that loadDurationSubsidyTask() calls through the model field.
        return new DurationSubsidyRemote();
    }

    @Override
    public void loadDurationSubsidyTask() {
        model.getFindDurationSubsidy()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<DurationSubsidyTaskVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onDurationSubsidyTaskStart();
                    }

                    @Override
                    public void onSuccess(DurationSubsidyTaskVO data) {
                        handleDurationSubsidyTask(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onDurationSubsidyTaskFailed(ex.getErrorMessage());
                    }

                    private void handleDurationSubsidyTask(DurationSubsidyTaskVO vo){
                        // The task object goes to the view unchanged.
                        getView().onDurationSubsidyTaskSuccess(vo);
                    }

                    // Nothing to do on completion, because the success callback already delivered
                    // the task.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
