/*
 * Supports recording a voice signature: fetching a random one, updating its recording state and
 * getting an OssToken for uploads. All calls are forwarded to the inherited api, with no state
 * kept between them.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.contract.VoicesignaturesContract;

import io.reactivex.Observable;

public class VoiceSignatureModel extends BaseRemote implements VoicesignaturesContract.Model {

    /**
     * 获取一条语音签名
     */
    public Observable<ApiResult<RandomVoiceSignatureResponse>> getRandomVoiceSignature() {
        return api.getRandomVoiceSignature();
    }

    /**
     * 修改录音状态
     */
    public Observable<ApiResult<String>> updateRandomVoiceSignature(VoiceSignatureRequest request) {
        // Unlike the other two calls, this one's payload is a plain String.
        return api.updateRandomVoiceSignature(request);
    }

    /**
     * 获取oss上传token
     */

    public Observable<ApiResult<OssToken>> getOssToken() {
        return api.getOssToken();
    }


}
