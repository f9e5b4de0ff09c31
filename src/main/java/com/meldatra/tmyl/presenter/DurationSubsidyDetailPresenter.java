/*
 * Loads two separate parts of the duration subsidy detail screen: the detail record for a given
 * request and the list of month strings. Each is its own request through the remote model. Both
 * follow the same pattern: a start callback on subscription, then a success or failure callback on
 * the view. Both bind to the view's lifecycle by casting getView() to LifecycleProvider. The two
 * loads share no state, so they can run in either order or together, and each reports through its
 * own set of view methods.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.DurationSubsidyDetailRequest;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailsVO;
import com.meldatra.tmyl.contract.DurationSubsidyContract2;
import com.meldatra.tmyl.remote.DurationSubsidyDetailRemote;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DurationSubsidyDetailPresenter extends BasePresenter<DurationSubsidyContract2.View2, DurationSubsidyDetailRemote> implements DurationSubsidyContract2.Presenter {
    @Override
    protected BaseModel createModel() {
        // Builds the remote model that both load methods call through the model field.
        return new DurationSubsidyDetailRemote();
    }

    @Override
    public void loadDurationSubsidyDetails(DurationSubsidyDetailRequest request) {
        // The request object goes to the model unchanged, so which details come back depends only
        // on its contents.
        model.getFindDurationSubsidyDetails(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<DurationSubsidyDetailsVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onDurationSubsidyDetailsStart();
                    }

                    @Override
                    public void onSuccess(DurationSubsidyDetailsVO data) {
                        handleDurationSubsidyDetails(data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().onDurationSubsidyDetailsFailed(ex.getErrorMessage());
                    }

                    private void handleDurationSubsidyDetails(DurationSubsidyDetailsVO vo){
                        getView().onDurationSubsidyDetailsSuccess(vo);
                    }

                    // Completion does nothing; all view updates happen in onSubscribe, onSuccess
                    // and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the selectable months and hands the list to the view as received, without sorting or
     * filtering.
     */
    public void loadMonths(){
        model.getMonths()
            .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
            .subscribe(new ApiCallback<List<String>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    getView().onMonthsStart();
                }

                @Override
                public void onSuccess(List<String> data) {
                    handleMonths(data);
                }

                @Override
                public void onError(ApiException ex) {
                    getView().onMonthsFailed(ex.getErrorMessage());
                }

                private void handleMonths(List<String> months){
                    getView().onMonthsSuccess(months);
                }

                // Nothing to do on completion, because the month list was already delivered in
                // onSuccess.
                @Override
                public void onComplete() {

                }
            });
    }

}
