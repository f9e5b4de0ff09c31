package com.meldatra.tmyl.bean.vo;

/**
 * A recorded voice clip.
 */
public class AudioRecordVO {
}
