package com.meldatra.tmyl.bean.response;

/**
 * Response of msg/v1/audioRecordList.
 */
public class AudioRecordResponse {
}
