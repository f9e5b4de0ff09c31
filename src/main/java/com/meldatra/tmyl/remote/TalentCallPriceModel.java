/*
 * Handles talent call settings: income info, voice and video call switches, and the chat price.
 * All of them go through the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.contract.TalentCallPriceContract;

import io.reactivex.Observable;

public class TalentCallPriceModel extends BaseRemote implements TalentCallPriceContract.Model {
    public Observable<ApiResult<TalentIncomeInfoResponse>> talentIncomeInfo() {
        return api.talentIncomeInfo();
    }

    @Override
    public Observable<ApiResult<Object>> switchVoiceCall() {
        // A fresh BaseRequest from the no-argument constructor is built per call, so the switch
        // needs no caller input and no request object is shared between calls.
        BaseRequest request = new BaseRequest();
        return api.switchVoiceCall(request);
    }

    @Override
    public Observable<ApiResult<Object>> switchVideoCall() {
        // Follows the voice switch's pattern with its own new BaseRequest instance.
        BaseRequest request = new BaseRequest();
        return api.switchVideoCall(request);
    }

    @Override
    public Observable<ApiResult<ChatPriceResponse>> getChatPrice() {
        return api.getChatPrice();
    }
}
