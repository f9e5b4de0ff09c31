/*
 * Model for talent coin rewards: it reads the reward data without arguments and exchanges a reward
 * with an ExchangeTalentRewardRequest. Both calls forward to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.contract.TalentCoinRewardContract;

import io.reactivex.Observable;

public class TalentRewardApi extends BaseRemote implements TalentCoinRewardContract.Model {
    @Override
    public Observable<ApiResult<TalentCoinRewardResponse>> talentCoinReward() {
        return api.talentCoinReward();
    }

    @Override
    public Observable<ApiResult<ExchangeTalentRewardResponse>> exchangeTalentReward(ExchangeTalentRewardRequest request) {
        // Nothing checks the request on this side before it is forwarded.
        return api.exchangeTalentReward(request);
    }

}
