/*
 * Loads recharge records page by page. One PagerRequest field keeps the page number between calls:
 * a refresh resets it to 0, and any other call moves it on by one before the request is sent. The
 * view gets each result together with the refresh flag, and gets the error message on failure.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.remote.RechargeRecordApi;

import io.reactivex.disposables.Disposable;

public class RechargeRecordPresenter extends BaseMvpPresenter<RechargeRecordContract.View, RechargeRecordApi> implements RechargeRecordContract.Presenter {
    /**
     * Holds the page number between calls, so paging depends on the order in which loadRecharges
     * is called.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new RechargeRecordApi();
    }

    public void loadRecharges(boolean refresh) {
        // The number is set before the request, so a refresh and then two more loads ask for pages
        // 0, 1 and 2. A load that fails still advances the number.
        pagerRequest.setPageNumber(refresh ? 0 : pagerRequest.getPageNumber() + 1);
        model.rechargeRecord(pagerRequest).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView())).
                subscribe(new ApiCallback<RechargeRecordResponse>() {
                    @Override
                    public void onSuccess(RechargeRecordResponse rechargeRecordResponse) {
                        handleRecharges(rechargeRecordResponse);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showRechargeError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showRechargeLoading();
                    }

                    public void handleRecharges(RechargeRecordResponse rechargeRecordResponse) {
                        // refresh is forwarded so the view knows whether this page answers a
                        // refresh.
                        getView().showRecharges(rechargeRecordResponse, refresh);
                    }
                });
    }
}
