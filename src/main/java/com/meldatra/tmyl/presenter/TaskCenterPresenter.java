/*
 * Fetches the task-centre list once per loadTasks call and passes the whole response to the view,
 * or its error text to showTaskError. The call is bound to the view's lifecycle, so the view must
 * implement LifecycleProvider or the cast throws ClassCastException.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.contract.TaskCenterContract;
import com.meldatra.tmyl.remote.TaskCenterModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the task centre's tasks.
 */
public class TaskCenterPresenter extends BasePresenter<TaskCenterContract.View, TaskCenterModel> {
    @Override
    protected BaseModel createModel() {
        return new TaskCenterModel();
    }

    public void loadTasks() {
        model.getTaskCenterList()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<TaskResponse>() {
                    // Left empty, so no loading indicator appears when the request starts.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(TaskResponse response) {
                        // The response goes to the view unchecked, including any empty task list.
                        getView().showTasks(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showTaskError(ex.getErrorMessage());
                    }
                });
    }
}
