/*
 * Loads the overall rank with the range set to INCOME through TotalRankApi and reports start,
 * failure or the response to the view. The request carries only the rank type and range, with no
 * room id, so no room check guards the call.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.RangeType;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.contract.RoomTotalIncomeRankContract;
import com.meldatra.tmyl.remote.TotalRankApi;

public class RoomTotalIncomeRankPresenter extends BasePresenter<RoomTotalIncomeRankContract.View,
        TotalRankApi> implements RoomTotalIncomeRankContract.Presenter {
    /**
     * A single request instance is rewritten on each call. Only the rank type and range type
     * change.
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
        // The view must implement LifecycleProvider for this cast; the subscription follows that
        // lifecycle.
        remote.getRoomTotalRank(roomGiftGeneralRankRequest)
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
                        // The result is passed on unchanged, and nothing is cached here.
                        getView().onLoadRankSuccess(response);
                    }
                });
    }
}
