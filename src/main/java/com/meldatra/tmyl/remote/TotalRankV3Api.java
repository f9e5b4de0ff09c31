/*
 * Forwards to the same getRoomTotalRank call as TotalRankApi and TotalRankV2Api, so the three
 * differ only in the contract Model each one implements.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.contract.TotalRankV3Contract;

import io.reactivex.Observable;

public class TotalRankV3Api extends BaseRemote implements TotalRankV3Contract.Model {

    @Override
    public Observable<ApiResult<RoomGiftRankResponse>> getRoomTotalRank(RoomGiftGeneralRankRequest request) {

        return api.getRoomTotalRank(request);
    }

}
