/*
 * Fetches the rank explanation for one family from FamilyRankExplainApi and passes it to the view.
 * The view gets loading on subscribe, then the data or the error message. Each call builds its own
 * request and nothing is kept.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyRankExplainRequest;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.contract.FamilyRankExplainContract;
import com.meldatra.tmyl.remote.FamilyRankExplainApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads how a family's rank is worked out.
 */
public class FamilyRankExplainPresenter extends BasePresenter<FamilyRankExplainContract.View2, FamilyRankExplainApi> implements FamilyRankExplainContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyRankExplainApi();
    }

    public void loadRankExplain(String familyId) {
        // familyId goes into a new FamilyRankExplainRequest with no check here.
        model.getFamilyRankExplain(new FamilyRankExplainRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyRankExplainResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showRankExplainLoading();
                    }

                    @Override
                    public void onSuccess(FamilyRankExplainResponse data) {
                        // No hide call is made. showRankExplain and showRankExplainError are the
                        // only calls after showRankExplainLoading, so any loading state ends in
                        // them.
                        getView().showRankExplain(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showRankExplainError(e.getErrorMessage());
                    }
                });
    }
}
