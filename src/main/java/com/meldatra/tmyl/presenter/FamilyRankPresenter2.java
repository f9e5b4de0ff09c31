/*
 * Loads a family member ranking for a given family and rank type and hands it to the view together
 * with the caller's refresh flag. One request object is kept for the presenter's life and
 * rewritten on each call. The query is bound to the view's destroy. Start is signalled through
 * showFamilyRankEmpty and failure through onFamilyRankError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.request.FamilyMemberRankRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.meldatra.tmyl.contract.FamilyMemberRankContract;
import com.meldatra.tmyl.remote.FamilyMemberRankRepository;

import io.reactivex.disposables.Disposable;

public class FamilyRankPresenter2 extends BasePresenter<FamilyMemberRankContract.View2, FamilyMemberRankRepository>
        implements FamilyMemberRankContract.Presenter {

    /**
     * Shared by every loadFamilyRank call. Its family id, type and refresh flag are set just
     * before each query, so values from an earlier call are replaced.
     */
    private FamilyMemberRankRequest rankRequest = new FamilyMemberRankRequest();

    @Override
    protected BaseModel createModel() {
        return new FamilyMemberRankRepository();
    }

    /**
     * The subscription is tied to the view's destroy. The view must be an LifecycleProvider.
     */
    public void loadFamilyRank(String familyId, FamilyRankType rankType, boolean refresh) {
        rankRequest.setFamilyId(familyId);
        rankRequest.setType(rankType);
        rankRequest.setRefresh(refresh);
        // The view is cast to LifecycleProvider, so a view without that interface throws
        // ClassCastException here.
        model.queryFamilyMemberRank(rankRequest).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<FamilyMemberRankResponse>() {
                    @Override
                    public void onSuccess(FamilyMemberRankResponse response) {
                        onRankLoaded(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the view gets only the message. showFamilyRank is not called.
                        getView().onFamilyRankError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showFamilyRankEmpty();
                    }

                    private void onRankLoaded(FamilyMemberRankResponse response) {
                        // refresh is the argument of the loadFamilyRank call that made this
                        // request, so the view can tell how this result should be applied.
                        getView().showFamilyRank(response, refresh);
                    }
                });
    }
}
