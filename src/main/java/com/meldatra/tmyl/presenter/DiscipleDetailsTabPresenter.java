/*
 * Feeds two record lists, dedications and violations, to one view. Both are loaded with the same
 * DedicationRequest type and bound to the view's lifecycle. Each list has its own empty, error and
 * list callbacks on the view, and isRefresh comes back with each result.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.contract.DiscipleDetailsTabContract;
import com.meldatra.tmyl.remote.DiscipleDetailsApi;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.network.callback.ApiObserver;
import com.comm.lib.net.transformer.RxTransformers;

public class DiscipleDetailsTabPresenter extends BasePresenter<DiscipleDetailsTabContract.View2, DiscipleDetailsApi> implements DiscipleDetailsTabContract.Presenter {


    @Override
    protected BaseModel createModel() {

        return new DiscipleDetailsApi();
    }

    /**
     * Marks the request as a refresh or a further page before sending it. The caller's object is
     * changed in place, so the flag stays on it for later calls.
     */
    public void loadDedications(DedicationRequest request, final boolean isRefresh) {
        request.setRefresh(isRefresh);
        model.getDedicationList(request)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<DedicationResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // The empty state is shown once the request subscribes, before any result;
                        // success or error then updates the view.
                        getView().showDedicationEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showDedicationError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(DedicationResponse response) {
                        handleDedications(response);
                    }

                    public void handleDedications(DedicationResponse response) {
                        getView().showDedicationList(response, isRefresh);
                    }
                });
    }

    /**
     * Sends the request as the caller built it; here isRefresh only reaches the view together with
     * the result.
     */
    public void loadViolations(DedicationRequest request, boolean isRefresh) {
        model.getViolationList(request)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<ViolationResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Same pattern as the dedication list: the empty state on subscribe, then
                        // either the error or the list.
                        getView().showViolationEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showViolationError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(ViolationResponse response) {
                        handleViolations(response);
                    }

                    public void handleViolations(ViolationResponse response) {
                        getView().showViolationList(response, isRefresh);
                    }


                });
    }
}
