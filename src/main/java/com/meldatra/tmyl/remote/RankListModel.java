/*
 * Loads a rank list for the activity list screen by passing the ActivityListRequest to the
 * inherited api's getRankList and returning its observable without change.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ActivityListRequest;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.meldatra.tmyl.contract.ActivityListContract;

import io.reactivex.Observable;

public class RankListModel extends BaseRemote implements ActivityListContract.ActivityListModel {
    @Override
    public Observable<ApiResult<ActivityListResponse>> getRankList(ActivityListRequest activityListRequest) {
        return api.getRankList(activityListRequest);
    }
}
