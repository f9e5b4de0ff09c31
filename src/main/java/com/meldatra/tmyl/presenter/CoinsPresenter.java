/*
 * Loads the coin packages for a payment entry point and shows them. loadCoinsList wraps the
 * PayEntry in a new ListCoinsRequest on each call and asks CoinsListApi for the list. An anonymous
 * ApiCallback then passes the ListCoinsResponse to showCoins, or the error text to showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.contract.ListCoinsContract;
import com.meldatra.tmyl.remote.CoinsListApi;

import io.reactivex.disposables.Disposable;

public class CoinsPresenter extends BasePresenter<ListCoinsContract.View2, CoinsListApi>
        implements ListCoinsContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new CoinsListApi();
    }

    @Override
    public void loadCoinsList(PayEntry entry) {
        // A fresh request is built on every call, so separate loads share no request state.
        ListCoinsRequest request = new ListCoinsRequest(entry);
        // The view is cast to LifecycleProvider for the lifecycle binding, so a view that does not implement it
        // throws ClassCastException.
        model.getCoinsList(request)
                .compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is hidden when the subscription starts, before the
                        // reply arrives.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The payload is cast to ListCoinsResponse, the type showCoins takes.
                        onCoinsLoaded((ListCoinsResponse) o);
                    }

                    public void onCoinsLoaded(ListCoinsResponse coinsResponse) {
                        getView().showCoins(coinsResponse);
                    }
                });
    }
}
