/*
 * Pages through the user's friends who are in rooms, using a PagerRequest kept across calls whose
 * refresh flag is set on each call. Both success and failure call hideLoading before showing the
 * page or the error. The view must be a LifecycleProvider, since it is cast to one.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.contract.RoomFriendsContract;
import com.meldatra.tmyl.remote.RoomFriendsApi;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * The user's friends who are in live rooms now, page by page.
 */
public class RoomFriendsPresenter extends BasePresenter<RoomFriendsContract.View2, RoomFriendsApi> implements RoomFriendsContract.Presenter {
    /**
     * Kept for the presenter's life so that each next page follows from the last load.
     */
    private final PagerRequest request = new PagerRequest();

    @Override
    protected BaseModel createModel() {
        return new RoomFriendsApi();
    }

    public void loadRoomFriends(boolean refresh) {
        request.setRefresh(refresh);
        model.getRoomFriends(request)
                .compose(LifecycleTransformer.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<PageResponse<RoomFriends>>() {
                    // No loading is started here, yet both outcomes call hideLoading.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(PageResponse<RoomFriends> friends) {
                        getView().hideLoading();
                        // The view gets !refresh: loadRoomFriends(true) passes false and
                        // loadRoomFriends(false) passes true.
                        getView().showRoomFriends(friends, !refresh);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}
