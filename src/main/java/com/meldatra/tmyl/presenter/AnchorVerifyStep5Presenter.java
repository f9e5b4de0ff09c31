/*
 * Sends step 5 of anchor verification through AnchorVerifyStep5Model and reports back through the
 * ReportContract view. Success calls onReportSuccess and failure calls showError with the server's
 * message. The call is composed with bindToStop on the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.remote.AnchorVerifyStep5Model;

/** Step 5 of anchor verification: sends the request and reports success or the server's message. */
public class AnchorVerifyStep5Presenter extends BasePresenter<ReportContract.ReportView, AnchorVerifyStep5Model>
        implements ReportContract.ReportPresenter {

    @Override
    protected BaseModel createModel() {
        // The returned model becomes the model field used by anchorVerifyStep5.
        return new AnchorVerifyStep5Model();
    }

    public void anchorVerifyStep5(AnchorVerifyRequest request) {
        // The request is passed through unchanged, and no loading indicator is shown for this
        // step.
        model.anchorVerifyStep5(request).compose(LifecycleTransformer.bindToStop(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The server's answer is ignored; only the fact that the call succeeded is
                        // reported.
                        getView().onReportSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
