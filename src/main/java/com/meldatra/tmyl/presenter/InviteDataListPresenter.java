/*
 * Fetches invite-friend data for a given QueryType through InviteDataListRemote and passes the
 * loading, error and result states to the view. Each call builds a new InviteDataListRequest from
 * the type, so no request state survives between calls and concurrent loads never share a request
 * object. The response reaches the view without the type it was requested for.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.QueryType;
import com.meldatra.tmyl.bean.request.InviteDataListRequest;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.meldatra.tmyl.contract.InviteDataContract;
import com.meldatra.tmyl.remote.InviteDataListRemote;

import io.reactivex.disposables.Disposable;

public class InviteDataListPresenter extends BaseMvpPresenter<InviteDataContract.View2, InviteDataListRemote> implements InviteDataContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new InviteDataListRemote();
    }
    public void loadInviteDataList(QueryType type) {
        // A new request on every call; the type is the only value supplied here.
        model.getInviteFriendDataList(new InviteDataListRequest(type))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<InviteDataListResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        getView().showInviteDataError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showInviteDataLoading();
                    }

                    @Override
                    public void onSuccess(InviteDataListResponse response) {
                        getView().showInviteDataList(response);
                    }
                });
    }

}
