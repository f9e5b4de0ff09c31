package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of taskCenter/v2/list.
 */
public class TaskResponse extends PageResponse<RecordVO> {
}
