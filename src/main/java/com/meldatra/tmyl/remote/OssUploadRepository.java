package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.OssToken;

import io.c.j_2;

public class OssUploadRepository extends BaseRemote {
    public j_2<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }
    /**
     * This is a second token call beside getOssToken, and subclasses inherit both.
     */
    public j_2<BaseResponse<OssToken>> getOssTokenNoLogin() {
        return api.getOssTokenNoLogin();
    }
}
