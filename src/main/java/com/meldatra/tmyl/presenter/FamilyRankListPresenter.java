/*
 * Loads the family rank for one FamilyRankType through FamilyRankApi and reports loading, the rank
 * or the error message to the view. Each call builds a new request from the type, so switching
 * types needs no reset.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.request.FamilyRankRequest;
import com.meldatra.tmyl.bean.response.FamilyRankResponse;
import com.meldatra.tmyl.contract.FamilyRankContract;
import com.meldatra.tmyl.remote.FamilyRankApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the rank of families for a period.
 */
public class FamilyRankListPresenter extends BasePresenter<FamilyRankContract.View2, FamilyRankApi> implements FamilyRankContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new FamilyRankApi();
    }

    public void loadFamilyRank(FamilyRankType type) {
        model.queryFamilyRank(new FamilyRankRequest(type))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyRankResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe with no matching hide call; the rank
                        // method or the error method is the last call made.
                        getView().showFamilyRankLoading();
                    }

                    @Override
                    public void onSuccess(FamilyRankResponse data) {
                        // The second argument is always true here. Each load is a fresh request
                        // for the type, and no paging state is kept that could make it otherwise.
                        getView().showFamilyRank(data, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showFamilyRankError(e.getErrorMessage());
                    }
                });
    }
}
