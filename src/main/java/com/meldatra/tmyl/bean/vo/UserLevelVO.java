package com.meldatra.tmyl.bean.vo;

/**
 * User level.
 */
public class UserLevelVO {
}
