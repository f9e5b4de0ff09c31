/*
 * Loads host tasks for the view: the request goes to the level-task repository, loading is shown
 * when it is subscribed, and the view gets either the full response or the error message. The
 * request is bound to the view's lifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.contract.HostTaskContract;
import com.meldatra.tmyl.remote.LevelTaskRepository;

import io.reactivex.disposables.Disposable;

public class HostTaskPresenter2 extends BaseMvpPresenter<HostTaskContract.View, LevelTaskRepository> implements HostTaskContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new LevelTaskRepository();
    }

    public void loadHostTasks(HostTaskRequest request) {
        // The view is cast to LifecycleProvider, so a view that does not implement it makes this
        // line throw ClassCastException.
        model.getLevelTask(request).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).
                subscribe(new ApiCallback<HostTaskResponse>() {
                    @Override
                    public void onSuccess(HostTaskResponse hostTaskResponse) {
                        handleHostTasks(hostTaskResponse);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showHostTaskError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showHostTaskLoading();
                    }

                    public void handleHostTasks(HostTaskResponse hostTaskResponse) {
                        // The response is passed on whole, with no filtering or paging done here.
                        getView().showHostTasks(hostTaskResponse);
                    }
                });
    }
}
