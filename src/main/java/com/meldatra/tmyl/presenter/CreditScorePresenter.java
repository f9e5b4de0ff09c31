/*
 * Loads the user's credit score records and shows them in the view. It reuses one PagerRequest for
 * every call and ties each request to the view's lifecycle, which requires the view to be a
 * LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.contract.MyCreditScoreContract;
import com.meldatra.tmyl.remote.CreditScoreApi;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.network.callback.ApiObserver;
import com.comm.lib.net.transformer.RxTransformers;

public class CreditScorePresenter extends BasePresenter<MyCreditScoreContract.View2, CreditScoreApi> implements MyCreditScoreContract.Presenter {
    /**
     * Shared across calls, so any paging state kept in it carries from one load to the next; only
     * the refresh flag is set here.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new CreditScoreApi();
    }

    public void loadCreditScore(final boolean isRefresh) {
        pagerRequest.setRefresh(isRefresh);
        model.getCreditScore(pagerRequest).compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<MyCreditScoreResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // The loading indicator is hidden as soon as the request subscribes,
                        // before any answer arrives.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(MyCreditScoreResponse myCreditScoreResponse) {
                        handleCreditScore(myCreditScoreResponse);
                    }

                    public void handleCreditScore(MyCreditScoreResponse myCreditScoreResponse) {
                        // isRefresh is handed back so the view can tell a refresh from a further
                        // page.
                        getView().showCreditScore(myCreditScoreResponse,isRefresh);
                    }
                });
    }
}
