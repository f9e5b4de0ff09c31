/*
 * Reads the allowed voice chat price range and submits a new price in an UpdatePriceRequest.
 * VideoPriceModel sends the same request type to its video endpoint.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.VoicePriceContract;

import io.reactivex.Observable;

public class VoicePriceModel extends BaseRemote implements VoicePriceContract.Model {

    /**
     *  获取 语音聊天 价格区间
     */
    public Observable<ApiResult<PriceScopeResponse>> getVoicePriceScope(){
        return api.getVoicePriceScope();
    }

    /**
     *   语音 聊天 提交 价格
     */
    public Observable<ApiResult<Object>>updateVoicePrice(UpdatePriceRequest req){
        return api.updateVoicePrice(req);
    }
}
