package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.UserLevelVO;

/**
 * Response of userCenter/v1/myLevel: the user's level and what the next one takes.
 */
public class MyLevelResponse extends UserLevelVO {
}
