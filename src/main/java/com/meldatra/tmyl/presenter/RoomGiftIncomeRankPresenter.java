/*
 * Loads the current room's gift rank with the range fixed to INCOME and reports the stages of the
 * request to the view. The room id is taken from RoomManager on each call, and nothing is sent
 * while the user is outside a room.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.contract.RoomGiftRankContract;
import com.meldatra.tmyl.remote.RoomGiftRankApi;

public class RoomGiftIncomeRankPresenter extends BasePresenter<RoomGiftRankContract.View,
        RoomGiftRankApi> implements RoomGiftRankContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new RoomGiftRankApi();
    }

    /**
     * A single request object is reused. The room id, rank type and range type are all rewritten
     * before each send.
     */
    private RoomGiftRankRequest roomGiftRankRequest = new RoomGiftRankRequest();

    @Override
    public void loadRoomGiftRank(RankType rankType) {
        // Returning here means no callback at all reaches the view, not even onLoadStart.
        if (!RoomManager.getInstance().isInRoom()) return;
        roomGiftRankRequest.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        roomGiftRankRequest.setRankType(rankType);
        roomGiftRankRequest.setRangeType(RangeType.INCOME);
        // The view must implement LifecycleProvider for this cast. onSubscribe runs before any
        // result and triggers onLoadStart.
        remote.roomGiftRank(roomGiftRankRequest)
                .compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiCallback<RoomGiftRankResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().onLoadFailed(apiException.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onSuccess(RoomGiftRankResponse response) {
                        // The success path forwards the response as is, with no state stored.
                        getView().onLoadRankSuccess(response);
                    }
                });
    }
}
