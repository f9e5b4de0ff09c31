package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of anchorCenter/v1/exclusiveBoon, anchorCenter/v1/exclusiveBoon/incomeList.
 */
public class ExclusiveBoonResponse extends PageResponse<RecordVO> {
}
