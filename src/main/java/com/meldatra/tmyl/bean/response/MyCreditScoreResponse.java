package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of hostLevel/v1/getCreditScore.
 */
public class MyCreditScoreResponse extends PageResponse<RecordVO> {
}
