/*
 * A third model role with the identical getRoomTotalRank signature, RoomGiftGeneralRankRequest in
 * and RoomGiftRankResponse out; an implementer of one need not implement the others.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import io.reactivex.Observable;

/**
 * Roles of TotalRankV3.
 */
public interface TotalRankV3Contract {

    interface Model extends BaseModel {
        Observable<ApiResult<RoomGiftRankResponse>> getRoomTotalRank(RoomGiftGeneralRankRequest request);
    }
}
