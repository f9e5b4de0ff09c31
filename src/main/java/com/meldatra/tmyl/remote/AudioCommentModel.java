package com.meldatra.tmyl.remote;

import com.comm.lib.net.ApiResult;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordEditContract;

import io.c.j_2;

/**
 * Audio record edit model; it loads one record by id and posts a comment, both through api.
 */
public class AudioCommentModel extends BaseRemote implements AudioRecordEditContract.Model {
    @Override
    public j_2<ApiResult<AudioRecordVO>> getAudioRecord(String id) {
        return api.getAudioRecord(id);
    }

    @Override
    public j_2<ApiResult<Object>> comment(AnchorCommentRequest request) {
        return api.comment(request);
    }
}
