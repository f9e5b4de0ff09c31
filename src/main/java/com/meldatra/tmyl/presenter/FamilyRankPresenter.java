/*
 * Fetches the friend-closeness ranking of a family's members and forwards each result to the view
 * with the refresh flag it was requested with. A single request object lives as long as the
 * presenter, so values set on it carry over between calls. Loading is shown on subscription and
 * errors are passed on as messages.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.FamilyDetailCloseRankRequest;
import com.meldatra.tmyl.bean.response.FamilyDetailCloseRankResponse;
import com.meldatra.tmyl.contract.FamilyCloseRankContract;
import com.meldatra.tmyl.remote.FamilyCloseRankApi;

import io.reactivex.disposables.Disposable;

public class FamilyRankPresenter extends BasePresenter<FamilyCloseRankContract.View2, FamilyCloseRankApi> implements FamilyCloseRankContract.Model {

    /**
     * The page size set when loading the first page stays on this object for later pages.
     */
    private FamilyDetailCloseRankRequest familyDetailCloseRankRequest = new FamilyDetailCloseRankRequest();

    @Override
    protected BaseModel createModel() {
        return new FamilyCloseRankApi();
    }

    @Override
    public void loadFamilyRank(String familyId, boolean isFirstPage, final boolean refresh) {
        // The page size is set only when isFirstPage is true; later calls send whatever size the
        // object already holds, which is 10 after any first-page load.
        if (isFirstPage) {
            familyDetailCloseRankRequest.setPageSize(10);
        }
        familyDetailCloseRankRequest.setFamilyId(familyId);
        familyDetailCloseRankRequest.setRefresh(refresh);
        model.familyMemberFriendRanking(familyDetailCloseRankRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<FamilyDetailCloseRankResponse>() {
                    @Override
                    public void onSuccess(FamilyDetailCloseRankResponse data) {
                        // refresh is final so the callback can hand the caller's value back to
                        // showCloseRankList.
                        getView().showCloseRankList(data, refresh);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showCloseRankError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showCloseRankLoading();
                    }
                });
    }
}
