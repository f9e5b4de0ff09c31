/*
 * Fetches a room's gift ranking for the RoomGiftRankContract model by handing the caller's
 * RoomGiftRankRequest to the inherited api object and returning its Observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.contract.RoomGiftRankContract;

import io.reactivex.Observable;

public class RoomGiftRankApi extends BaseRemote implements RoomGiftRankContract.Model {
    @Override
    public Observable<ApiResult<RoomGiftRankResponse>> roomGiftRank(RoomGiftRankRequest request) {

        return api.roomGiftRank(request);
    }
}
