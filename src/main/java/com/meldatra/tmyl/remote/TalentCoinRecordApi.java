package com.meldatra.tmyl.remote;

import com.comm.lib.network.ApiResult;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.TalentCoinRecordContract;

import io.c.j_2;

/**
 * Model for talent coin records. The request is forwarded unchanged.
 */
public class TalentCoinRecordApi extends BaseRemote implements TalentCoinRecordContract.Model {
    @Override
    public j_2<ApiResult<TalentCoinRecordResponse>> talentCoinRecord(TalentCoinRecordRequest request) {
        // No paging or argument checks happen here; the request bean carries them as built by the
        // caller.
        return api.talentCoinRecord(request);
    }
}
