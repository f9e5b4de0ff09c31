/*
 * Implements NicknameContract.NicknameModel with a single call that forwards an anchor assessment
 * request to SAPI unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import com.meldatra.tmyl.contract.NicknameContract;

import io.reactivex.Observable;

public class AnchorAssessRemote extends BaseRemote implements NicknameContract.NicknameModel {

    @Override
    public Observable<ApiResult<Object>> assessAnchor(AssessAnchorRequest request) {
        return api.assessAnchor(request);
    }

}
