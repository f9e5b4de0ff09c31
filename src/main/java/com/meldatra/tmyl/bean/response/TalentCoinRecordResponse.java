package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of userCenter/v1/talentCoinRecord.
 */
public class TalentCoinRecordResponse extends PageResponse<RecordVO> {
}
