/*
 * Serves the withdrawal screen with two calls that share no state: one reads the withdrawal index,
 * the other submits an amount. Only the submit shows a loading indicator, from subscription until
 * either outcome. Its failures go to showWarning, while index failures go to showError. Both bind
 * to the view's lifecycle by casting it to LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.remote.WithdrawModel;

import io.reactivex.disposables.Disposable;

/**
 * Loads what can be withdrawn and applies for a withdrawal.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawContract.WithdrawView, WithdrawModel> implements WithdrawContract.WithdrawPresenter {
    @Override
    protected BaseModel createModel() {
        return new WithdrawModel();
    }

    public void loadWithdrawIndex() {
        model.getWithdrawIndex(new WithdrawIndexRequest())
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<WithdrawIndexResponse>() {
                    // Left empty, so loading the index shows no indicator.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(WithdrawIndexResponse response) {
                        getView().showWithdrawIndex(response);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showError(ex.getErrorMessage());
                    }
                });
    }

    public void withdraw(String money) {
        // The amount stays a string and is not checked or parsed here.
        model.withdrawApply(new CommitWithdrawRequest(money))
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // hideLoading runs before the result method on both paths, so the
                        // indicator is gone by the time success or a warning is shown.
                        getView().hideLoading();
                        // The reply object is ignored; the view is only told that the withdrawal
                        // succeeded.
                        getView().onWithdrawSuccess();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().hideLoading();
                        getView().showWarning(ex.getErrorMessage());
                    }
                });
    }
}
