/*
 * Loads a list of people for family invitations and sends join-family requests, both through
 * InvitationFamilyRemote. loadInvitationPeople reuses one InvitationPeopleRequest: before each
 * query it sets the request's mode, type and refresh flag, then returns the list to the view with
 * that refresh flag. joinFamily sends a request built by the caller and hands that same request
 * back to the view with the boolean result, so the view can match each result to its invitation.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.RemoteModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.InvitationPeopleType;
import com.meldatra.tmyl.bean.request.InvitationFriendJoinFamilyRequest;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.contract.InvitationFriendJoinContract;
import com.meldatra.tmyl.remote.InvitationFamilyRemote;

import io.reactivex.disposables.Disposable;

public class InvitationPeoplePresenter2 extends BaseMvpPresenter<InvitationFriendJoinContract.View2, InvitationFamilyRemote> implements InvitationFriendJoinContract.Model {

    /**
     * Package-private and shared by all list loads. The setters overwrite only the fields they
     * touch, so any other value on this object persists across calls.
     */
    InvitationPeopleRequest invitationPeopleRequest = new InvitationPeopleRequest();

    @Override
    protected RemoteModel createModel() {
        return new InvitationFamilyRemote();
    }

    public void loadInvitationPeople(boolean refresh, InvitationPeopleType type) {

        // Set on every load rather than once at construction, so each query goes out in this mode
        // together with the current type and refresh flag.
        invitationPeopleRequest.setInvitationFamily();
        invitationPeopleRequest.setType(type);
        invitationPeopleRequest.setRefresh(refresh);

        model.getInvitationPeopleList(invitationPeopleRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<InvitationPeopleListResponse>() {

                    @Override
                    public void onError(ApiException apiException) {
                        // List failures go to onInvitationJoinCountChanged with both the message
                        // and the code. Join failures pass only the message, to
                        // showInvitationJoinError.
                        getView().onInvitationJoinCountChanged(apiException.getErrorMessage(), apiException.getCode());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showInvitationPeopleLoading();
                    }

                    @Override
                    public void onSuccess(InvitationPeopleListResponse invitationPeopleListResponse) {
                        getView().showInvitationJoinPeopleList(refresh, invitationPeopleListResponse);
                    }
                });
    }

    public void joinFamily(InvitationFriendJoinFamilyRequest request) {

        model.getInvitationFriendJoinFamily(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<Object>() {

                    @Override
                    public void onError(ApiException apiException) {
                        getView().showInvitationJoinError(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().showInvitationJoinLoading();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        // The result is typed Object, and this cast unboxes it as a Boolean. A
                        // null or non-Boolean result throws here and never reaches the view.
                        getView().showInvitationJoinResult(request, (boolean) object);
                    }
                });
    }

}
