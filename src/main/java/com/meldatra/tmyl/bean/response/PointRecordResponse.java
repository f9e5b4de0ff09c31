package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of userCenter/v1/pointRecord.
 */
public class PointRecordResponse extends PageResponse<RecordVO> {
}
