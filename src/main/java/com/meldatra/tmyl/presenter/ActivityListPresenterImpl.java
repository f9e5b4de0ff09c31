/*
 * Fetches the activity list through RankListModel and tells the view to show either the list or an
 * empty state. The request is bound to the view's lifecycle through LifecycleTransformer. Errors
 * pass the server's message to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.ActivityListRequest;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.meldatra.tmyl.contract.ActivityListContract;
import com.meldatra.tmyl.remote.RankListModel;

/**
 * Loads the running activities (activity/v1/getRankList) for the view; no activity is shown as
 * empty.
 */
public class ActivityListPresenterImpl extends BasePresenter<ActivityListContract.ActivityListView, RankListModel>
        implements ActivityListContract.ActivityListPresenter {

    @Override
    protected BaseModel createModel() {
        // BasePresenter uses the model returned here as the model field that loadActivities calls.
        return new RankListModel();
    }

    public void loadActivities() {
        // A new empty ActivityListRequest is sent each time, so every call asks for the same list.
        model.getRankList(new ActivityListRequest())
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<ActivityListResponse>() {
                    @Override
                    public void onSuccess(ActivityListResponse response) {
                        // A null response, a null list and an empty list all lead to showEmpty, so
                        // showActivities only ever receives a non-empty list.
                        if (response == null || response.getList() == null || response.getList().isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().showActivities(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error path passes only the server's message to the view.
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
