package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.contract.InteractiveStrategyContract;

import io.c.j_2;

public class InteractiveStrategyRemote extends BaseRemote implements InteractiveStrategyContract.Presenter {
    /**
     * Uses the same VO type as the single and three person live strategies, but a separate api
     * call.
     */
    @Override
    public j_2<ApiResult<InteractiveStrategyVO>> interactiveStrategy() {
        return api.interactiveStrategy();
    }
}
