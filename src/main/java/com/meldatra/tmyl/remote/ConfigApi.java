/*
 * Fetches registration config and version-check data for the ConfigContract model by passing the
 * inherited api object a fresh, empty BaseRequest.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.ConfigContract;

import io.reactivex.Observable;

public class ConfigApi extends BaseRemote implements ConfigContract.Model {
    @Override
    public Observable<ApiResult<RegConfigBean>> getRegConfig() {
        // A new BaseRequest is built on each call, and neither method takes arguments, so no
        // caller input ever reaches either request.
        return api.regConfig(new BaseRequest());
    }

    @Override
    public Observable<ApiResult<UpdateBean>> checkVersion() {
        return api.checkVersion(new BaseRequest());
    }
}
