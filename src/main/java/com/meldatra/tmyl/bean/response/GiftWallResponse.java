package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecordVO;

/**
 * Response of gift/v1/getGiftWall.
 */
public class GiftWallResponse extends PageResponse<RecordVO> {
}
