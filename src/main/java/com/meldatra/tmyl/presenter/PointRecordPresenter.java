package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.PointRecordContract;
import com.meldatra.tmyl.remote.PointRecordRemote;

import io.c.b.b_2;

public class PointRecordPresenter extends BaseMvpPresenter<PointRecordContract.View2, PointRecordRemote> implements PointRecordContract.Model {

    /**
     * Holds the page number between calls. A new presenter starts from whatever page the request
     * object starts with.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected RemoteModel createModel() {
        return new PointRecordRemote();
    }

    public void loadPointRecords(boolean refresh) {
        // Pages are zero-based. Calls with refresh, then more, then more request 0, 1, 2. The
        // number moves before the reply arrives.
        pagerRequest.setPageNumber(refresh?0:pagerRequest.getPageNumber() + 1);

        model.getPointRecordList(pagerRequest)
                .a(LifecycleTransformer.bindUntilDestroy(getView()))
                .c(new ApiCallback<PointRecordResponse>() {

                    @Override
                    public void onFailure(ApiException apiException) {
                        getView().showPointRecordError(apiException.getErrorMessage());
                    }

                    @Override
                    public void a(b_2 disposable) {
                        getView().showPointRecordLoading();
                    }

                    @Override
                    public void onSuccess(PointRecordResponse pointRecordResponse) {
                        getView().showPointRecords(pointRecordResponse, refresh);
                    }
                });
    }
}
