/*
 * Serves TurntableContract.Model by passing the caller's LuckyDrawRequest to the inherited api and
 * returning the TurntableVO observable unchanged, with no checks or scheduling added.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.contract.TurntableContract;

import io.reactivex.Observable;

/**
 * 幸运大转盘
 */
public class TurntableRemote extends BaseRemote implements TurntableContract.Model {
    @Override
    public Observable<ApiResult<TurntableVO>> getTurntable(final LuckyDrawRequest request) {
        return api.getTurntable(request);
    }
}
