/*
 * Presenter that loads pages of talent coin records from TalentCoinRecordApi. The caller owns the
 * TalentCoinRecordRequest and its page counter, which loadRecords advances before each request.
 * The subscription is bound to the view's lifecycle, and results go to the view with the refresh
 * flag.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;
import com.meldatra.tmyl.remote.TalentCoinRecordApi;

import io.reactivex.disposables.Disposable;

public class TalentCoinRecordPresenterImpl extends BasePresenter<TalentCoinRecordContract.View2, TalentCoinRecordApi>
        implements TalentCoinRecordContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new TalentCoinRecordApi();
    }

    @Override
    public void loadRecords(TalentCoinRecordRequest request, boolean refresh) {
        // This changes the caller's object: refresh sets page 0, otherwise page 3 becomes 4. The
        // caller must pass the same request each time for paging to advance.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        model.talentCoinRecord(request).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<TalentCoinRecordResponse>() {
            @Override
            public void onSuccess(TalentCoinRecordResponse response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                getView().showError(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // showEmpty runs when the subscription starts, before the records arrive.
                getView().showEmpty();
            }

            public void handleResponse(TalentCoinRecordResponse response) {
                // The refresh flag lets the view tell a first page from a further one.
                getView().showRecords(response, refresh);
            }
        });
    }
}
