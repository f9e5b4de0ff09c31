/*
 * Fetches the overall room gift ranking by forwarding a RoomGiftGeneralRankRequest to the
 * inherited api object's getRoomTotalRank, the same call that TotalRankV2Api and TotalRankV3Api
 * make.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.contract.TotalRankContract;

import io.reactivex.Observable;

public class TotalRankApi extends BaseRemote implements TotalRankContract.Model {

    @Override
    public Observable<ApiResult<RoomGiftRankResponse>> getRoomTotalRank(RoomGiftGeneralRankRequest request) {

        return api.getRoomTotalRank(request);
    }

}
