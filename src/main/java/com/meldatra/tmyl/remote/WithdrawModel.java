/*
 * Backs the withdrawal screen with an advertising lookup, the withdrawal page data and submission
 * of an application. Each method passes its request to the inherited api unchanged and returns its
 * observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.WithdrawContract;

import io.reactivex.Observable;

public class WithdrawModel extends BaseRemote implements WithdrawContract.WithdrawModel {

    public Observable<ApiResult<AdvertisingVO>> getAdvertising(AdvertisingRequest request) {
        return api.getAdvertising(request);
    }

    /**
     * 获取提现界面相关信息
     */
    public Observable<ApiResult<WithdrawIndexResponse>> getWithdrawIndex(WithdrawIndexRequest request) {
        return api.getWithdrawIndex(request);
    }

    /**
     * 提交提现申请
     */
    public Observable<ApiResult<Object>> withdrawApply(CommitWithdrawRequest request) {
        return api.withdrawApply(request);
    }
}
