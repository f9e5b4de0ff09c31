/*
 * Backs IntegerValueContract.Model with one no-argument call returning the api's verifyProgress
 * value as an ApiResult<Integer>, unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.contract.IntegerValueContract;

import io.reactivex.Observable;

public class VerifyProgressRemote extends BaseRemote implements IntegerValueContract.Model {
    @Override
    public Observable<ApiResult<Integer>> verifyProgress() {
        return api.verifyProgress();
    }
}
