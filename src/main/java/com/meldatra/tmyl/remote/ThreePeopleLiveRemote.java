/*
 * Implements InteractiveStrategyEditContract.Presenter with one no-argument call whose
 * InteractiveStrategyVO observable comes unchanged from the inherited api, the same result type as
 * SinglePeopleLiveRemote.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.contract.InteractiveStrategyEditContract;

import io.reactivex.Observable;

/**
 *三人直播
 */

public class ThreePeopleLiveRemote extends BaseRemote implements InteractiveStrategyEditContract.Presenter{
    @Override
    public Observable<ApiResult<InteractiveStrategyVO>> threePeopleLiveStrategy() {
        return api.threePeopleLiveStrategy();
    }
}
