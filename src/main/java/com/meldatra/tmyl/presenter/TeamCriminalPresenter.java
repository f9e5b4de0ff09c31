/*
 * Requests a page of violation records with a request the caller supplies, and reports loading,
 * the loaded page or the error to the view. The refresh flag is written into that request before
 * sending and is also handed back with the result, so the view learns which kind of load produced
 * the page. The view must implement LifecycleProvider for the lifecycle cast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.contract.TeamCriminalContract;
import com.meldatra.tmyl.remote.ViolationListModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads the team's violation records page by page.
 */
public class TeamCriminalPresenter extends BasePresenter<TeamCriminalContract.View, ViolationListModel> {
    @Override
    protected BaseModel createModel() {
        return new ViolationListModel();
    }

    /**
     * A refresh asks for the first page again, any other call for the page after the last one.
     */
    public void requestRecords(DedicationRequest request, final boolean refresh) {
        // This mutates the caller's request object, so reusing it across calls carries the last
        // flag until it is set again.
        request.setRefresh(refresh);
        model.getViolationList(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<ViolationResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(ViolationResponse response) {
                        // refresh is captured as final, so the callback reports the flag of this
                        // call and not of a later one.
                        getView().onRecordsLoaded(response, refresh);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }
}
