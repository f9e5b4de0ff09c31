/*
 * Sends one ReportRequest per call and reports either success or the server's error message. The
 * request is bound with bindUntilDestroy rather than the bindLifecycle used by the other
 * presenters here, and getView() is passed without a cast.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.contract.ReportContract;
import com.meldatra.tmyl.remote.ReportApi;

/**
 * Sends a report through ReportApi and tells the view how it went.
 */
public class ReportPresenterImpl extends BasePresenter<ReportContract.ReportView, ReportApi> implements ReportContract.ReportPresenter {

    @Override
    protected BaseModel createModel() {
        return new ReportApi();
    }

    /**
     * The request is sent as given and no loading callback is made. The response body is ignored;
     * only success or failure reaches the view.
     */
    public void report(ReportRequest request) {
        model.report(request)
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().onReportSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
