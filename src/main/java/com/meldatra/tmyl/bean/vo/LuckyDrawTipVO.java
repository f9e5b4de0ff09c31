package com.meldatra.tmyl.bean.vo;

/**
 * Lucky draw tip.
 */
public class LuckyDrawTipVO {
}
