/*
 * Implements InteractiveStrategyDetailContract.Presenter with one call returning an
 * InteractiveStrategyVO, the same result type InteractiveStrategyRemote and ThreePeopleLiveRemote
 * return, taken unchanged from the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.contract.InteractiveStrategyDetailContract;

import io.reactivex.Observable;

/**
 *单人直播
 */

public class SinglePeopleLiveRemote extends BaseRemote implements InteractiveStrategyDetailContract.Presenter{

    @Override
    public Observable<ApiResult<InteractiveStrategyVO>> singlePeopleLiveStrategy() {
        return api.singlePeopleLiveStrategy();
    }
}
