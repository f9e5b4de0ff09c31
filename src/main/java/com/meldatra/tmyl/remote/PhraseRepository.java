package com.meldatra.tmyl.remote;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.contract.PhraseContract;

import io.c.j_2;

/**
 * Extends OssTokenRepository, so it gains getOssToken but not the no-login variant.
 */
public class PhraseRepository extends OssTokenRepository implements PhraseContract.Model {
    @Override
    public j_2<BaseResponse<ChangePhraseResponse>> changePhrase(ChangePhraseRequest request) {
        return api.changePhrase(request);
    }

    /**
     * The Boolean result arrives wrapped in BaseResponse and is not unwrapped here.
     */
    @Override
    public j_2<BaseResponse<Boolean>> addPhrase(GreetMessageRequest request) {
        return api.addPhrase(request);
    }
}
