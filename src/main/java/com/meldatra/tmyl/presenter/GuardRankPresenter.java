/*
 * Loads the guard ranking for a given user id and forwards the result to the view with the refresh
 * flag. One MomentUserRequest is reused, and its uid and refresh are overwritten on each call.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.contract.GuardRankContract;
import com.meldatra.tmyl.remote.GuardRankRemote;

import io.reactivex.disposables.Disposable;

public class GuardRankPresenter extends BasePresenter<GuardRankContract.View2, GuardRankRemote> implements GuardRankContract.Model {

    private MomentUserRequest momentUserRequest = new MomentUserRequest();

    @Override
    protected BaseModel createModel() {
        return new GuardRankRemote();
    }

    @Override
    public void loadGuardRank(String uid, final boolean refresh) {
        momentUserRequest.setUid(uid);
        momentUserRequest.setRefresh(refresh);
        // Loading is shown on subscription, then either showGuardRank receives the data with the
        // caller's refresh value or showGuardRankError receives the server message.
        model.getGuardRank(momentUserRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<GuardRankResponse>() {
                    @Override
                    public void onSuccess(GuardRankResponse data) {
                        getView().showGuardRank(data, refresh);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showGuardRankError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showGuardRankLoading();
                    }
                });
    }

}
