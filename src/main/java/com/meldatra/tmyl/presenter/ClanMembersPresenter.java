/*
 * Loads the members of a clan filtered by gender, and sends a join request on behalf of a member
 * row. loadMembers fills one reused ClanMemberRequest field and passes it to ClanMembersApi, while
 * joinClan sends the caller's request as is. Both chains are bound to the view via
 * LifecycleProvider and reply through anonymous ApiCallbacks. The row position and the refresh
 * flag are carried into those callbacks, so the view learns which row or list mode each reply
 * belongs to.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.contract.ClanMemberContract;
import com.meldatra.tmyl.remote.ClanMembersApi;

import io.reactivex.disposables.Disposable;

/**
 * 公会成员
 */
public class ClanMembersPresenter extends BasePresenter<ClanMemberContract.View2, ClanMembersApi>
        implements ClanMemberContract.Presenter {

    /**
     * One request object is kept for the presenter's lifetime, and each loadMembers call
     * overwrites its refresh, clan id and gender before sending it.
     */
    ClanMemberRequest memberRequest = new ClanMemberRequest();

    @Override
    protected BaseModel createModel() {
        return new ClanMembersApi();
    }

    @Override
    public void loadMembers(Gender gender, String clanId, boolean refresh) {
        memberRequest.setRefresh(refresh);
        memberRequest.setClanId(clanId);
        memberRequest.setShowGender(gender);
        model.getMembersList(memberRequest)
                .compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view is switched to its empty state as soon as the subscription
                        // starts, before any data arrives.
                        getView().showEmpty();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showMembersError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        onMembersLoaded((ClanMemberResponse) o);
                    }

                    public void onMembersLoaded(ClanMemberResponse response) {
                        // The refresh flag comes from the method parameter captured by this
                        // callback, not from memberRequest, so each reply is reported with the
                        // flag of the call that made it.
                        getView().showClanMembers(response, refresh);
                    }
                });
    }

    @Override
    public void joinClan(int position, ClansOpsRequest request) {
        model.getJoinClan(request).compose(LifecycleTransformer.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // position is passed back untouched so the view can update the same row;
                        // the payload is expected to be a Boolean status.
                        getView().updateMemberStatus(position, (Boolean) o);
                    }
                });
    }
}
