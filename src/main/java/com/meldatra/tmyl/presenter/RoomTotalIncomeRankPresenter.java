package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.rx.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.contract.RoomTotalIncomeRankContract;
import com.meldatra.tmyl.remote.TotalRankApi;

/**
 * Overall income ranking. No room id is set, so it works outside a room.
 */
public class RoomTotalIncomeRankPresenter extends BasePresenter<RoomTotalIncomeRankContract.View,
        TotalRankApi> implements RoomTotalIncomeRankContract.Presenter {
    /**
     * Reused across calls. Only rank type and range type are ever set.
     */
    private RoomGiftGeneralRankRequest roomGiftGeneralRankRequest = new RoomGiftGeneralRankRequest();

    @Override
    protected BaseModel createModel() {
        return new TotalRankApi();
    }

    @Override
    public void loadRoomTotalRank(RankType rankType) {
        roomGiftGeneralRankRequest.setRankType(rankType);
        roomGiftGeneralRankRequest.setRangeType(RangeType.INCOME);
        remote.getRoomTotalRank(roomGiftGeneralRankRequest)
                .a(LifecycleTransformer.bind((com.m.a.a_2) getView()))
                .c(new ApiCallback<RoomGiftRankResponse>() {
                    @Override
                    public void onError(ApiException apiException) {
                        getView().onLoadFailed(apiException.getErrorMessage());
                    }

                    @Override
                    public void onStart(io.c.b.b_2 disposable) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onSuccess(RoomGiftRankResponse response) {
                        getView().onLoadRankSuccess(response);
                    }
                });
    }
}
