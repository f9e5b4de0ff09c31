/*
 * Changes and adds phrases for the phrase model by forwarding each request to the inherited api.
 * Because it extends OssTokenRepository, the same object can also request an upload token.
 * addPhrase reports its outcome as a Boolean result.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.contract.PhraseContract;

import io.reactivex.Observable;

public class PhraseRepository extends OssTokenRepository implements PhraseContract.Model {
    @Override
    public Observable<ApiResult<ChangePhraseResponse>> changePhrase(ChangePhraseRequest request) {
        return api.changePhrase(request);
    }

    @Override
    public Observable<ApiResult<Boolean>> addPhrase(GreetMessageRequest request) {
        return api.addPhrase(request);
    }
}
