package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of userCenter/v1/rechargeRecord.
 */
public class RechargeRecordResponse extends PageResponse<RecordVO> {
}
