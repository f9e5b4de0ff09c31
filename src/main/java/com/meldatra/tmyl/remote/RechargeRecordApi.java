/*
 * Pages through recharge records: the PagerRequest the caller fills in goes unchanged to the
 * inherited api object, so paging state stays with the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeContract;

import io.reactivex.Observable;

public class RechargeRecordApi extends BaseRemote implements RechargeContract.Model {
    @Override
    public Observable<ApiResult<RechargeRecordResponse>> rechargeRecord(PagerRequest request) {
        return api.rechargeRecord(request);
    }
}
