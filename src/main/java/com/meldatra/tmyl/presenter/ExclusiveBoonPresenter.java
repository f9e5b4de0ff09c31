/*
 * Loads either the exclusive boons or the income list from ExclusiveBoonApi. Both public methods
 * build their Observable and pass it to one private load method. That method binds the stream to
 * the view, shows loading on subscribe and routes the reply. The income flag is the only thing
 * that tells the two results apart, since both arrive as ExclusiveBoonResponse.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.ExclusiveBoonRequest;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.contract.ExclusiveBoonContract;
import com.meldatra.tmyl.remote.ExclusiveBoonApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Loads the anchor's exclusive boons, or the income they brought.
 */
public class ExclusiveBoonPresenter extends BasePresenter<ExclusiveBoonContract.View2, ExclusiveBoonApi> implements ExclusiveBoonContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new ExclusiveBoonApi();
    }

    public void loadBoon() {
        load(model.getExclusiveBoon(), false);
    }

    public void loadIncomeList() {
        // A fresh ExclusiveBoonRequest is built on every call, so no paging or filter state
        // carries over between income loads.
        load(model.getIncomeList(new ExclusiveBoonRequest()), true);
    }

    private void load(Observable<ApiResult<ExclusiveBoonResponse>> call, final boolean income) {
        // getView() is cast to LifecycleProvider without a compile-time check; a view lacking it
        // fails at run time with a ClassCastException.
        call.compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<ExclusiveBoonResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(ExclusiveBoonResponse response) {
                        getView().hideLoading();
                        // income selects the view method. true, from loadIncomeList, calls
                        // showBoonResult; false, from loadBoon, calls showBoon.
                        if (income) {
                            getView().showBoonResult(response);
                        } else {
                            getView().showBoon(response);
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().hideLoading();
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }
}
