/*
 * Loads and deletes saved greeting phrases by forwarding to the inherited api object. The class
 * implements GreetPhraseContract.Presenter.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.contract.GreetPhraseContract;

import io.reactivex.Observable;

public class PhrasesApi extends BaseRemote implements GreetPhraseContract.Presenter {
    @Override
    public Observable<ApiResult<GreetMessageVO>> getPhrases() {
        return api.getPhrases();
    }

    @Override
    public Observable<ApiResult<Object>> delPhrase(GetCallInfoRequest request) {
        return api.delPhrase(request);
    }
}
