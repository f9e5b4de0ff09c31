/*
 * Declares a Model that fetches a changed phrase for a ChangePhraseRequest and adds a greeting
 * phrase from a GreetMessageRequest; the add call yields a Boolean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import io.reactivex.Observable;

/**
 * Roles of Phrase.
 */
public interface PhraseContract {

    interface Model extends BaseModel {
        Observable<ApiResult<ChangePhraseResponse>> changePhrase(ChangePhraseRequest request);

        Observable<ApiResult<Boolean>> addPhrase(GreetMessageRequest request);
    }
}
