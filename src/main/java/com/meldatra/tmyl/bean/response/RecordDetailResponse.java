package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of userWallet/v1/incomeDetail.
 */
public class RecordDetailResponse extends PageResponse<RecordVO> {
}
