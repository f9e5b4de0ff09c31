package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import io.reactivex.Observable;

/**
 * Roles of Setting.
 */
public interface SettingContract {

    interface AppPayContract extends BaseModel {
        Observable<ApiResult<AppPayListResponse>> getAppPayList(AppPayListRequest request);

        Observable<ApiResult<EnableImprintVo>> enableImprint(EnableImprintRequest request);

        Observable<ApiResult<NonageModeStateResponse>> getTeenageModeState();
    }

    interface SettingView extends BaseView {
    }
}
