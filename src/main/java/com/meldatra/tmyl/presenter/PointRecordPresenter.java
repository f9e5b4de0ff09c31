/*
 * Loads paged point records through PointRecordRemote. A single PagerRequest held by the presenter
 * carries the page number between calls. loadPointRecords resets that number to 0 on refresh or
 * advances it by one otherwise, sends the request, and passes the response to the view with the
 * refresh flag. The subscription is bound with bindUntilDestroy.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.PointRecordContract;
import com.meldatra.tmyl.remote.PointRecordRemote;

import io.reactivex.disposables.Disposable;

public class PointRecordPresenter extends BaseMvpPresenter<PointRecordContract.View2, PointRecordRemote> implements PointRecordContract.Model {

    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    protected RemoteModel createModel() {
        return new PointRecordRemote();
    }

    public void loadPointRecords(boolean refresh) {
        // The page advances before the request is sent and is not rolled back on error, so after a
        // failed load of page 1 the next non-refresh call asks for page 2. Until the first
        // refresh, the number sent depends on PagerRequest's initial value.
        pagerRequest.setPageNumber(refresh?0:pagerRequest.getPageNumber() + 1);

        model.getPointRecordList(pagerRequest)
                .compose(LifecycleTransformer.bindUntilDestroy(getView()))
                .subscribe(new ApiCallback<PointRecordResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        getView().showPointRecordError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showPointRecordLoading();
                    }

                    @Override
                    public void onSuccess(PointRecordResponse pointRecordResponse) {
                        getView().showPointRecords(pointRecordResponse, refresh);
                    }
                });
    }
}
