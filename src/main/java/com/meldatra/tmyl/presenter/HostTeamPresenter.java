/*
 * Asks MyTeamRepository for team data with no parameters and passes the response to the view, with
 * the request bound to the view's destroy. The view is told of the start through
 * showHostTeamEmpty, of the result through showHostTeam, and of failure through onHostTeamError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.contract.HostTeamContract;
import com.meldatra.tmyl.remote.MyTeamRepository;

import io.reactivex.disposables.Disposable;

public class HostTeamPresenter extends BasePresenter<HostTeamContract.View2, MyTeamRepository>
        implements HostTeamContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new MyTeamRepository();
    }

    public void loadMyTeam() {
        // The view is cast to LifecycleProvider for the binding, so a view without that interface
        // throws ClassCastException here.
        model.getMyTeam().compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<HostTeamResponse>() {
                    @Override
                    public void onSuccess(HostTeamResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the error message reaches the view. No response is shown on
                        // failure.
                        getView().onHostTeamError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showHostTeamEmpty();
                    }

                    private void handleResponse(HostTeamResponse response) {
                        // The response is passed on unchanged, with no filtering or conversion
                        // here.
                        getView().showHostTeam(response);
                    }
                });
    }
}
