/*
 * Declares a Model whose one call fetches a RoomListResponse for a RoomListRequest as an
 * Observable of ApiResult.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import io.reactivex.Observable;

/**
 * Roles of RoomList.
 */
public interface RoomListContract {

    interface Model extends BaseModel {
        Observable<ApiResult<RoomListResponse>> getRoomList(RoomListRequest request);
    }
}
