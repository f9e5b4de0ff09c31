/*
 * Fetches one rank list for the room the user is in now, reading the room id from RoomManager on
 * every call. A single RankMemberListRequest is reused, and each call overwrites its room id and
 * rank type before sending. The view gets a loading call on subscribe, then the list or the
 * server's error message.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.base.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.RankMemberContract;
import com.meldatra.tmyl.remote.RankMemberListApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the current room's ranked members of one rank type (room/v1/rankMemberList).
 */
public class RankMemberPresenter extends BasePresenter<RankMemberContract.View2, RankMemberListApi> implements RankMemberContract.Model {

    /**
     * This object is held for the presenter's whole life and overwritten on each call, not built
     * anew.
     */
    private final RankMemberListRequest request = new RankMemberListRequest();

    @Override
    protected BaseModel createModel() {
        return new RankMemberListApi();
    }

    public void loadRankMemberList(String rankType) {
        // This requires a current room in RoomManager: getRoomInfo2() is dereferenced with no
        // check, so a null room info throws NullPointerException here.
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setRankType(rankType);
        model.rankMemberList(request)
                .compose(LifecycleTransformer.bindLifecycle(getView()))
                .subscribe(new ApiCallback<RankMemberListResponse>() {
                    @Override
                    public void onSuccess(RankMemberListResponse data) {
                        // The second argument is always true from this presenter.
                        getView().showRankMemberList(data, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showRankMemberError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showRankMemberLoading();
                    }
                });
    }
}
