/*
 * Declares the same call as TotalRankContract under its own model role: a
 * RoomGiftGeneralRankRequest goes out and a RoomGiftRankResponse wrapped in ApiResult comes back.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import io.reactivex.Observable;

/**
 * Roles of TotalRankV2.
 */
public interface TotalRankV2Contract {

    interface Model extends BaseModel {
        Observable<ApiResult<RoomGiftRankResponse>> getRoomTotalRank(RoomGiftGeneralRankRequest request);
    }
}
