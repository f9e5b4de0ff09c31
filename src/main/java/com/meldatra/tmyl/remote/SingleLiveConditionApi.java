package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.contract.SingleLiveConditionContract;

import io.c.j_2;

/**
 * Takes no parameters; the result depends only on what api sends.
 */
public class SingleLiveConditionApi extends BaseRemote implements SingleLiveConditionContract.Model {
    @Override
    public j_2<ApiResult<SingleLiveConditionVO>> singleLiveCondition() {

        return api.singleLiveCondition();
    }


}
