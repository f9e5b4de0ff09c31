/*
 * Sends step 4 of anchor verification through AnchorVerifyStep4Model. The view gets showLoading
 * when the request is subscribed, hideLoading on success and showError with the server's message
 * on failure. The request is composed with LifecycleTransformer.bindToStop on the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ServiceRecordContract;
import com.meldatra.tmyl.remote.AnchorVerifyStep4Model;

import io.reactivex.disposables.Disposable;

/**
 * Step 4 of anchor verification: sends the request; loading shows while it runs and is hidden on
 * success, an error ends it with the server's message.
 */
public class AnchorVerifyStep4Presenter extends BasePresenter<ServiceRecordContract.ServiceRecordView, AnchorVerifyStep4Model>
        implements ServiceRecordContract.ServiceRecordPresenter {

    @Override
    protected BaseModel createModel() {
        // The returned model becomes the model field used by anchorVerifyStep4.
        return new AnchorVerifyStep4Model();
    }

    public void anchorVerifyStep4(AnchorVerifyRequest request) {
        // The request is passed through unchanged. The call is composed with bindToStop on the
        // view.
        model.anchorVerifyStep4(request).compose(LifecycleTransformer.bindToStop(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Success only hides the loading indicator and triggers no other view
                        // callback.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error path passes the server's message to showError.
                        getView().showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // onSubscribe runs as the request starts, before any result arrives, so
                        // the loading indicator always appears first.
                        getView().showLoading();
                    }
                });
    }
}
