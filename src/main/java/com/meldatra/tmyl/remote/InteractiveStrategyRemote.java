/*
 * Serves InteractiveStrategyContract.Presenter with one no-argument call, returning the
 * InteractiveStrategyVO observable from the inherited api unchanged to the subscriber.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.contract.InteractiveStrategyContract;

import io.reactivex.Observable;

public class InteractiveStrategyRemote extends BaseRemote implements InteractiveStrategyContract.Presenter {
    @Override
    public Observable<ApiResult<InteractiveStrategyVO>> interactiveStrategy() {
        return api.interactiveStrategy();
    }
}
