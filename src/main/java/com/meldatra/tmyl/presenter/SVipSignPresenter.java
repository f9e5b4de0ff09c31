/*
 * Queries the signing status of an SVIP payment and shows it. loadSVipSign passes the caller's
 * SVipQuerySignRequest unchanged to SvipSignQueryApi and binds the call to the view through
 * bindLifecycle. The SVipQuerySignResponse then goes to showSignInfo, or the error text to
 * showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.contract.SVipSignContract;
import com.meldatra.tmyl.remote.SvipSignQueryApi;

import io.reactivex.disposables.Disposable;

public class SVipSignPresenter extends BasePresenter<SVipSignContract.View2, SvipSignQueryApi>
        implements SVipSignContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new SvipSignQueryApi();
    }

    @Override
    public void loadSVipSign(SVipQuerySignRequest request) {
        model.querySign(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is hidden as soon as the query starts, not when it returns.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The payload is cast to SVipQuerySignResponse, the type showSignInfo
                        // takes.
                        onSignInfoLoaded((SVipQuerySignResponse) o);
                    }

                    public void onSignInfoLoaded(SVipQuerySignResponse response) {
                        getView().showSignInfo(response);
                    }
                });
    }
}
