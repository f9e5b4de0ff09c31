/*
 * Model for the audio record contract that fetches one audio record by its id string, handing the
 * id to the inherited api service and returning its observable unchanged.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordContract;

import io.reactivex.Observable;

public class AudioRecordApi extends BaseRemote implements AudioRecordContract.Model {

    @Override
    public Observable<ApiResult<AudioRecordVO>> getAudioRecord(String id) {
        return api.getAudioRecord(id);
    }

}
