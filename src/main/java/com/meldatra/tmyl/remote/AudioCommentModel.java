/*
 * Fetches one audio record by id and posts a comment on it. Each call forwards its argument
 * unchanged to the inherited api for a screen that edits audio records.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordEditContract;

import io.reactivex.Observable;

public class AudioCommentModel extends BaseRemote implements AudioRecordEditContract.AudioRecordEditModel {
    @Override
    public Observable<ApiResult<AudioRecordVO>> getAudioRecord(String id) {
        return api.getAudioRecord(id);
    }

    /**
     * The comment call's payload is typed Object, so any data it returns reaches the caller
     * untyped.
     */
    @Override
    public Observable<ApiResult<Object>> comment(AnchorCommentRequest request) {
        return api.comment(request);
    }
}
