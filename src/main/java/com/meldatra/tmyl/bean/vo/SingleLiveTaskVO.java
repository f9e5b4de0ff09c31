package com.meldatra.tmyl.bean.vo;

/**
 * One-person live task.
 */
public class SingleLiveTaskVO {
}
