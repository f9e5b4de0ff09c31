/*
 * Queries a family's close-friend ranking through CloseFriendRemote and forwards the loading,
 * error and result states to the view. One CloseFriendRequest is reused across calls. Each
 * loadCloseFriendRank call overwrites its family id and refresh flag before sending it, so any
 * other value the request holds carries over from earlier calls. The refresh flag is passed back
 * to the view together with the response.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.CloseFriendRequest;
import com.meldatra.tmyl.bean.response.CloseFriendRankResponse;
import com.meldatra.tmyl.contract.CloseFriendRankContract;
import com.meldatra.tmyl.remote.CloseFriendRemote;

import io.reactivex.disposables.Disposable;

public class CloseFriendRankPresenter extends BaseMvpPresenter<CloseFriendRankContract.View2, CloseFriendRemote> implements CloseFriendRankContract.Model {
    /**
     * Shared by all calls rather than rebuilt for each one; both setters in loadCloseFriendRank
     * run before every query, so the previous family id and flag are always replaced.
     */
    private CloseFriendRequest closeFriendRequest = new CloseFriendRequest();
    @Override
    protected RemoteModel createModel() {
        return new CloseFriendRemote();
    }
    public void loadCloseFriendRank(String familyId, boolean refresh) {
        closeFriendRequest.setFamilyId(familyId);
        closeFriendRequest.setRefresh(refresh);
        model.queryCloseFriendRank(closeFriendRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<CloseFriendRankResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        getView().showCloseFriendRankError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showCloseFriendRankLoading();
                    }

                    @Override
                    public void onSuccess(CloseFriendRankResponse closeFriendRankResponse) {
                        // refresh is the captured method argument, so it matches the request that
                        // produced this response even if a later call has changed the shared
                        // request.
                        getView().showCloseFriendRank(closeFriendRankResponse, refresh);
                    }
                });
    }
}
