/*
 * Loads a tabbed list of friends and sends two single-item actions, dealing with a friend apply
 * and deleting a friend. Each action reports back the list position it was called for. The list
 * load reuses one MyFriendsRequest whose tab and refresh flag are overwritten per call, while the
 * two actions build new request objects each time. All three calls are bound through
 * LifecycleTransformer.bindLifecycle.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.AddFriendRequest;
import com.meldatra.tmyl.bean.request.DealFriendApplyRequest;
import com.meldatra.tmyl.bean.request.MyFriendsRequest;
import com.meldatra.tmyl.bean.response.MyFriendsResponse;
import com.meldatra.tmyl.contract.MyFriendsContract;
import com.meldatra.tmyl.remote.FriendRemote;

import io.reactivex.disposables.Disposable;

public class MyFriendsPresenter extends BasePresenter<MyFriendsContract.View2, FriendRemote> implements MyFriendsContract.Model {

    /**
     * Only loadMyFriends uses this object.
     */
    private MyFriendsRequest myFriendsRequest = new MyFriendsRequest();

    @Override
    protected BaseModel createModel() {
        return new FriendRemote();
    }

    @Override
    public void loadMyFriends(int tab, final boolean refresh) {
        // The tab is written before sending, so a call for a different tab replaces the previous
        // tab on the same object.
        myFriendsRequest.setTab(tab);
        myFriendsRequest.setRefresh(refresh);
        model.myFriends(myFriendsRequest)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<MyFriendsResponse>() {
                    @Override
                    public void onSuccess(MyFriendsResponse data) {
                        getView().showMyFriends(data, refresh);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showMyFriendsError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showMyFriendsLoading();
                    }
                });
    }

    /**
     * position is captured so onFriendRemoved gets that row after success. hideMyFriendsLoading
     * runs at subscription, and errors go to showMyFriendsToast rather than to the list error
     * view.
     */
    public void dealFriendApply2(String targetId, final int position) {
        model.dealFriendApply(new DealFriendApplyRequest(targetId))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().onFriendRemoved(position);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showMyFriendsToast(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().hideMyFriendsLoading();
                    }
                });
    }

    @Override
    public void deleteFriend2(String id, final int position) {
        // Wraps the id in an AddFriendRequest. On success, onFriendAdded receives the position
        // given here, and showMyFriendsEmpty runs at subscription.
        model.deleteFriend(new AddFriendRequest(id))
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().onFriendAdded(position);
                    }

                    @Override
                    public void onError(ApiException se) {
                        getView().showMyFriendsError(se.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showMyFriendsEmpty();
                    }
                });
    }

}
