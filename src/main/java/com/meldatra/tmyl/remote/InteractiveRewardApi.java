/*
 * Model with two reads for the interactive reward screen, both without arguments: the current
 * reward data and last week's reward. Each is forwarded to the inherited api service.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.contract.InteractiveRewardContract;

import io.reactivex.Observable;

public class InteractiveRewardApi extends BaseRemote implements InteractiveRewardContract.Model {

    @Override
    public Observable<ApiResult<InteractiveRewardVO>> interactiveReward() {
        return api.interactiveReward();
    }

    @Override
    public Observable<ApiResult<RewardLastWeekVO>> rewardLastWeek() {
        return api.rewardLastWeek();
    }

}
