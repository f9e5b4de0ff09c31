/*
 * Loads the invite-friend home data through InviteFriendHomeRemote with a single request without
 * parameters, and reports loading, the failure message or the response to the view. Nothing is
 * cached. Every loadInviteFriendHome call starts its own subscription bound with bindLifecycle,
 * and each callback reaches the view through getView().
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.meldatra.tmyl.contract.InviteFriendHomeContract;
import com.meldatra.tmyl.remote.InviteFriendHomeRemote;

import io.reactivex.disposables.Disposable;

public class InviteFriendHomePresenter extends BaseMvpPresenter<InviteFriendHomeContract.View2, InviteFriendHomeRemote> implements InviteFriendHomeContract.Model {
    @Override
    protected RemoteModel createModel() {
        return new InviteFriendHomeRemote();
    }

    public void loadInviteFriendHome() {
        model.getInviteFriendData()
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<InviteFriendHomeResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        // The view receives only the error's message text.
                        getView().showInviteFriendHomeError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showInviteFriendHomeLoading();
                    }

                    @Override
                    public void onSuccess(InviteFriendHomeResponse inviteFriendHomeResponse) {
                        getView().showInviteFriendHome(inviteFriendHomeResponse);
                    }
                });
    }

}
