/*
 * Loads audio records by handing the caller's PagerRequest unchanged to the inherited api and
 * returning its observable.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.contract.AudioRecordContract2;

import io.reactivex.Observable;

public class AudioRecordModel extends BaseRemote implements AudioRecordContract2.AudioRecordModel {
    /**
     * Shares its name with AudioCommentModel's id-based getAudioRecord, but takes a paging request
     * and yields an AudioRecordResponse instead of one AudioRecordVO.
     */
    @Override
    public Observable<ApiResult<AudioRecordResponse>> getAudioRecord(PagerRequest request) {
        return api.getAudioRecord(request);
    }
}
