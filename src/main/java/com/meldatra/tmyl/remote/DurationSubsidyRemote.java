/*
 * Implements DurationSubsidyContract.Presenter with a single no-argument call whose api observable
 * is returned unchanged, leaving threading, errors and subscription to the caller.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.contract.DurationSubsidyContract;

import io.reactivex.Observable;

public class DurationSubsidyRemote extends BaseRemote implements DurationSubsidyContract.Presenter {

    @Override
    public Observable<ApiResult<DurationSubsidyTaskVO>> getFindDurationSubsidy() {
        return api.getFindDurationSubsidy();
    }
}
