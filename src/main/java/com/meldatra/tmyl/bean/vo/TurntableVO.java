package com.meldatra.tmyl.bean.vo;

/**
 * Lucky turntable.
 */
public class TurntableVO {
}
