package com.meldatra.tmyl.bean.response;

/**
 * Response of anchorCenter/v1/singleLiveCondition.
 */
public class SingleLiveConditionVO {
}
