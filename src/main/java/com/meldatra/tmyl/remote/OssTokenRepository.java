package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.response.OssToken;

import io.c.j_2;

/**
 * Offers only getOssToken, unlike OssUploadRepository, which also has a no-login variant.
 */
public class OssTokenRepository extends BaseRemote {
    public j_2<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
