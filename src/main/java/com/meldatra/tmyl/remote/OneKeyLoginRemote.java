package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.FaceVerifyContract;

import io.c.j_2;

public class OneKeyLoginRemote extends BaseRemote implements FaceVerifyContract.Model {

    /**
     * Sends the caller's BaseRequest as is; the login result arrives as a UserInfoBean.
     */
    @Override
    public j_2<ApiResult<UserInfoBean>> getMobileOneKey(BaseRequest request) {
        return api.getMobileOneKey(request);
    }

}
