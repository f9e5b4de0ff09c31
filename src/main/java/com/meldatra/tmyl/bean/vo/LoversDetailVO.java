package com.meldatra.tmyl.bean.vo;

/**
 * Lovers detail.
 */
public class LoversDetailVO {
}
