/*
 * Has the same body as TotalRankApi and TotalRankV3Api: all three forward to getRoomTotalRank and
 * differ only in which contract's Model they implement.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.contract.TotalRankV2Contract;

import io.reactivex.Observable;

public class TotalRankV2Api extends BaseRemote implements TotalRankV2Contract.Model {

    @Override
    public Observable<ApiResult<RoomGiftRankResponse>> getRoomTotalRank(RoomGiftGeneralRankRequest request) {

        return api.getRoomTotalRank(request);
    }

}
