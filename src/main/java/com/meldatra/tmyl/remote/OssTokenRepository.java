/*
 * Exposes one call that requests an OssToken from the inherited api; PhraseRepository and
 * UserInfoRepository extend it.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.OssToken;

import io.reactivex.Observable;

public class OssTokenRepository extends BaseRemote {
    public Observable<ApiResult<OssToken>> getOssToken() {
        return api.getOssToken();
    }
}
