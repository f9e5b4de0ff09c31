/*
 * Offers getOssToken and getOssTokenNoLogin, both forwarded to the inherited api. AnchorVerify,
 * MomentPublish and PersonalMedia repositories extend it to share these calls.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.OssToken;

import io.reactivex.Observable;

public class OssUploadRepository extends BaseRemote {
    public Observable<ApiResult<OssToken>> getOssToken() {
        return api.getOssToken();
    }
    public Observable<ApiResult<OssToken>> getOssTokenNoLogin() {
        return api.getOssTokenNoLogin();
    }
}
