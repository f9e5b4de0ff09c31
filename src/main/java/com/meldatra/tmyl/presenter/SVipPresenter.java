/*
 * Drives an SVIP page in three separate calls: loading its info, claiming a coin reward and
 * requesting an Alipay signing. Each method sends one SvipInfoApi call bound to the view via
 * bindLifecycle and answers through its own anonymous ApiCallback. The calls share no state beyond
 * the view and the model. Info goes to showSVip or showError, the claim to onSignSuccess or
 * showSignError, and the signing to showSVipSign or to onSignFailed plus a toast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.response.SVipResponse;
import com.meldatra.tmyl.bean.response.SVipSignResponse;
import com.meldatra.tmyl.contract.SVipContract;
import com.meldatra.tmyl.remote.SvipInfoApi;

import io.reactivex.disposables.Disposable;

public class SVipPresenter extends BasePresenter<SVipContract.View2, SvipInfoApi>
        implements SVipContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new SvipInfoApi();
    }

    @Override
    public void loadSVipInfo() {
        model.getSVIPV2Info()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown only for the info request, and claimCoin hides it when
                        // it starts.
                        getView().showLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onSVipLoaded((SVipResponse) o);
                    }

                    public void onSVipLoaded(SVipResponse sVipResponse) {
                        getView().showSVip(sVipResponse);
                    }
                });
    }

    @Override
    public void claimCoin() {
        model.receiveCoin()
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Claim failures go to showSignError, not to showError.
                        getView().showSignError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The reply body is ignored, and only the fact that the call succeeded is
                        // passed on.
                        getView().onSignSuccess();
                    }
                });
    }

    @Override
    public void signAliPay(String payLinkUrl) {
        // The pay link is the only input, and it is wrapped in a GetCallInfoRequest for the
        // signing call.
        GetCallInfoRequest query = new GetCallInfoRequest(payLinkUrl);
        model.aliPaySign(query).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onError(ApiException exception) {
                        // The view is told the signing failed first, and then the server's message
                        // is shown as a toast.
                        getView().onSignFailed();
                        getView().showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onSignLoaded((SVipSignResponse) o);
                    }

                    public void onSignLoaded(SVipSignResponse response) {
                        getView().showSVipSign(response);
                    }
                });
    }
}
