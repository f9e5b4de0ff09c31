/*
 * Model role with two argument-free switch calls, one for voice and one for video, whose results
 * carry an untyped Object, and a call that fetches the ChatPriceResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import io.reactivex.Observable;

/**
 * Roles of TalentCallPrice.
 */
public interface TalentCallPriceContract {

    interface Model extends BaseModel {
        Observable<ApiResult<Object>> switchVoiceCall();

        Observable<ApiResult<Object>> switchVideoCall();

        Observable<ApiResult<ChatPriceResponse>> getChatPrice();
    }
}
