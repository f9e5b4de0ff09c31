package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of userCenter/v1/coinRecord.
 */
public class CoinRecordResponse extends PageResponse<RecordVO> {
}
