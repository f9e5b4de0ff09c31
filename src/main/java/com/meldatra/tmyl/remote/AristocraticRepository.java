package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.UserNobleSettingRequest;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.contract.NobleContract;

import io.c.j_2;

public class AristocraticRepository extends BaseRemote implements NobleContract.Model {
    @Override
    public j_2<BaseResponse<GetUserNobleResponse>> getMyAristocratic() {
        return api.getMyAristocratic();
    }

    /**
     * The request carries the settings. The result is typed Object, so callers get no typed
     * payload.
     */
    @Override
    public j_2<BaseResponse<Object>> getMyAristocraticSetting(UserNobleSettingRequest request) {
        return api.getMyAristocraticSetting(request);
    }
}
