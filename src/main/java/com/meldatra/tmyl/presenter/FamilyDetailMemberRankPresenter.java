/*
 * Loads a family's member rank one page at a time from FamilyMemberRankApi. One request is kept
 * between calls, so a load-more continues the earlier request instead of starting over.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyDetailMemberRankRequest;
import com.meldatra.tmyl.bean.response.FamilyDetailMemberRankResponse;
import com.meldatra.tmyl.contract.FamilyDetailMemberRankContract;
import com.meldatra.tmyl.remote.FamilyMemberRankApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads a family's member and close-friend rank, page by page.
 */
public class FamilyDetailMemberRankPresenter extends BasePresenter<FamilyDetailMemberRankContract.View2, FamilyMemberRankApi> implements FamilyDetailMemberRankContract.Presenter {

    private FamilyDetailMemberRankRequest request;

    @Override
    protected BaseModel createModel() {
        return new FamilyMemberRankApi();
    }

    /**
     * A new request is made when isLoadMore is false or none exists yet. Otherwise the kept
     * request is reused with refresh set to false, and familyId is not read. Example:
     * loadMemberRank("a", false) followed by loadMemberRank("b", true) still sends the request
     * made for "a".
     */
    public void loadMemberRank(String familyId, final boolean isLoadMore) {
        if (!isLoadMore || request == null) {
            request = new FamilyDetailMemberRankRequest(familyId);
        } else {
            request.setRefresh(false);
        }
        model.familyMemberGxRanking(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyDetailMemberRankResponse>() {
                    @Override
                    public void onSuccess(FamilyDetailMemberRankResponse data) {
                        getView().hideLoading();
                        // isLoadMore is passed through, so the view receives the same flag that
                        // chose the request.
                        getView().showMemberRank(data, isLoadMore);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
