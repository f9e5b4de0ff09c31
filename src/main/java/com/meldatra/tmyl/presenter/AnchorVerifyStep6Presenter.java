/*
 * Sends step 6 of anchor verification through AnchorVerifyStep6Model and reports back through the
 * FeedbackContract view. Success calls onFeedbackSuccess and failure calls showError with the
 * server's message. The call is composed with bindToStop on the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.FeedbackContract;
import com.meldatra.tmyl.remote.AnchorVerifyStep6Model;

/** Step 6 of anchor verification: sends the request and reports success or the server's message. */
public class AnchorVerifyStep6Presenter extends BasePresenter<FeedbackContract.FeedbackView, AnchorVerifyStep6Model>
        implements FeedbackContract.FeedbackPresenter {

    @Override
    protected BaseModel createModel() {
        // The returned model becomes the model field used by anchorVerifyStep6.
        return new AnchorVerifyStep6Model();
    }

    public void anchorVerifyStep6(AnchorVerifyRequest request) {
        // The request is passed through unchanged, and no loading indicator is shown for this
        // step.
        model.anchorVerifyStep6(request).compose(LifecycleTransformer.bindToStop(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The server's answer is ignored; only success is reported.
                        getView().onFeedbackSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
