/*
 * Loads paged coin records through CoinRecordRemote. The caller owns the RecordRequest and passes
 * the same object in on each call. loadCoinRecords resets or advances that object's page number in
 * place, sends it, and hands the response back to the view with the refresh flag. The subscription
 * is composed with bindUntilDestroy rather than bindLifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract;
import com.meldatra.tmyl.remote.CoinRecordRemote;

import io.reactivex.disposables.Disposable;

public class CoinRecordPresenter extends BaseMvpPresenter<CoinRecordContract.View2, CoinRecordRemote> implements CoinRecordContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new CoinRecordRemote();
    }

    public void loadCoinRecords(RecordRequest recordRequest, boolean refresh) {
        // A refresh resets the page to 0; otherwise the stored number is increased by one, so a
        // request left at page 2 asks for page 3. The number changes before the call and is not
        // restored, so a failed load still leaves the caller's request on the new page.
        recordRequest.setPageNumber(refresh?0:recordRequest.getPageNumber()+1);
        model.coinRecord(recordRequest)
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<CoinRecordResponse>() {
                       @Override
                       public void onError(ApiException apiException) {
                           getView().showCoinRecordError(apiException.getErrorMessage());
                       }

                       @Override
                       public void onSubscribe(Disposable disposable) {
                           getView().showCoinRecordLoading();
                       }

                       @Override
                       public void onSuccess(CoinRecordResponse coinRecord) {
                           getView().showCoinRecords(coinRecord, refresh);
                       }
                   }
                );
    }
}
