/*
 * One page of call records. last tells the caller to stop asking for more pages, and list stays
 * null until it is filled.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AudioRecordVO;

import java.util.List;

/**
 * Response of msg/v1/audioRecordList: a page of the call records.
 */
public class AudioRecordResponse {
    private List<AudioRecordVO> list;

    /**
     * Whether this is the last page.
     */
    private boolean last;

    public List<AudioRecordVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
