package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.ActivityListRequest;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.meldatra.tmyl.contract.ActivityListContract;

import io.c.j_2;

/**
 * Implements ActivityListContract and returns an ActivityListResponse from api.getRankList.
 */
public class RankListModel extends BaseRemote implements ActivityListContract.ActivityListModel {
    @Override
    public j_2<ApiResult<ActivityListResponse>> getRankList(ActivityListRequest activityListRequest) {
        return api.getRankList(activityListRequest);
    }
}
