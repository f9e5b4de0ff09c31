package com.meldatra.tmyl.bean.vo;

/**
 * Love fund.
 */
public class LoveFundVO {
}
