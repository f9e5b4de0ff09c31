/*
 * Presenter that loads pages of income records from IncomeDetailApi. Each call writes the type,
 * group and page number into one held RecordDetailRequest and then subscribes, with the
 * subscription bound to the view's lifecycle. The page goes to the view together with the refresh
 * flag.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.contract.RecordDetailContract;
import com.meldatra.tmyl.remote.IncomeDetailApi;

import io.reactivex.disposables.Disposable;

public class IncomeDetailPresenterImpl extends BasePresenter<RecordDetailContract.View2, IncomeDetailApi>
        implements RecordDetailContract.Presenter {

    /**
     * Held across calls so the page number can advance from one load to the next.
     */
    private RecordDetailRequest recordDetailRequest = new RecordDetailRequest();

    @Override
    protected BaseModel createModel() {
        return new IncomeDetailApi();
    }

    @Override
    public void loadIncomeDetail(IncomeGroup incomeGroup, RecordDetailType type, boolean refresh) {
        recordDetailRequest.setType(type);
        recordDetailRequest.setIncomeGroup(incomeGroup);
        // Example: a refresh load sends page 0, and the next two loads send pages 1 and 2. The
        // counter moves before the request is sent, so a failed load still advances it.
        recordDetailRequest.setPageNumber(refresh ? 0 : recordDetailRequest.getPageNumber() + 1);
        model.incomeDetail(recordDetailRequest).compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView())).subscribe(new ApiCallback<RecordDetailResponse>() {
            @Override
            public void onSuccess(RecordDetailResponse response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                getView().showError(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // hideLoading runs when the subscription starts, not when the data arrives.
                getView().hideLoading();
            }

            public void handleResponse(RecordDetailResponse response) {
                // The refresh flag lets the view tell a first page from a following one.
                getView().showRecordDetail(response, refresh);
            }
        });
    }
}
