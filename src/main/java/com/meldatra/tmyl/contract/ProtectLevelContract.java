/*
 * Declares an empty HostTaskView and a Model whose getLevelTask sends a HostTaskRequest and yields
 * a HostTaskResponse, the same response type that HostTaskContract's view shows.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import io.reactivex.Observable;

/**
 * Roles of ProtectLevel.
 */
public interface ProtectLevelContract {

    interface HostTaskView extends BaseView {
    }

    interface Model extends BaseModel {
        Observable<ApiResult<HostTaskResponse>> getLevelTask(HostTaskRequest request);
    }
}
