package com.meldatra.tmyl.bean.vo;

/**
 * Random lucky draw gift.
 */
public class RandomLuckyDrawGiftVO {
}
