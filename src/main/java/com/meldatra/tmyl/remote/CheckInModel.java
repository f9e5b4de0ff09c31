/*
 * Adds a check-in call to the room list model it extends, so one instance serves both the
 * inherited getRoomList and check-in requests.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.contract.CheckInContract;

import io.reactivex.Observable;

public class CheckInModel extends RoomListV2Model implements CheckInContract.Model {

    /**
     * 签到接口
     */
    public Observable<ApiResult<CheckInResponse>> checkInClick() {
        return api.checkInClick();
    }

}
