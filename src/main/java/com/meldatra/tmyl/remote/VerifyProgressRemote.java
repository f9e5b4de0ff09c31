package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.contract.IntegerValueContract;

import io.c.j_2;

public class VerifyProgressRemote extends BaseRemote implements IntegerValueContract.Model {
    /**
     * The value arrives as a bare Integer inside ApiResult, with no response bean.
     */
    @Override
    public j_2<ApiResult<Integer>> verifyProgress() {
        return api.verifyProgress();
    }
}
