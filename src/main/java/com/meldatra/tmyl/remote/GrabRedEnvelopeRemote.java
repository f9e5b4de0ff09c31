/*
 * Implements GrabRedEnvelopesContract.Presenter with one call that forwards the voice-party
 * red-envelope grab request to the inherited api.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.GrabVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.contract.GrabRedEnvelopesContract;

import io.reactivex.Observable;

/**
 * 抢语音派对房间红包
 */
public class GrabRedEnvelopeRemote extends BaseRemote implements GrabRedEnvelopesContract.Presenter {
    @Override
    public Observable<ApiResult<GrabRedEnvelopesResponse>> grabVoicePartyRedEnvelope(final GrabVoicePartyRedEnvelopesRequest request) {
        // The request object is passed through unchanged; retrying and result handling are left to
        // the caller.
        return api.grabVoicePartyRedEnvelope(request);
    }
}
