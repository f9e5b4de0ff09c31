/*
 * Reads the allowed price range for video chat and submits a new price. It has the same shape as
 * VoicePriceModel but uses the video endpoints.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.VideoPriceContract;

import io.reactivex.Observable;

public class VideoPriceModel extends BaseRemote implements VideoPriceContract.Model{

    /**
     *  获取 视频聊天 价格区间
     */
    public Observable<ApiResult<PriceScopeResponse>> getVideoPriceScope(){
        return api.getVideoPriceScope();
    }

    /**
     *   视频 聊天 提交 价格
     */
    public Observable<ApiResult<Object>>updateVideoPrice(UpdatePriceRequest req){
        return api.updateVideoPrice(req);
    }

}
