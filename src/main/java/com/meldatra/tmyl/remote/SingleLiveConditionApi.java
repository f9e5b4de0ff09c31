/*
 * Fetches the single-live condition data from the inherited api object. The method takes no
 * arguments, so nothing from the caller shapes the call.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.contract.SingleLiveConditionContract;

import io.reactivex.Observable;

public class SingleLiveConditionApi extends BaseRemote implements SingleLiveConditionContract.Model {
    @Override
    public Observable<ApiResult<SingleLiveConditionVO>> singleLiveCondition() {

        return api.singleLiveCondition();
    }


}
