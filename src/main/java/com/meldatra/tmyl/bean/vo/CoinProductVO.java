package com.meldatra.tmyl.bean.vo;

/**
 * A coin product for sale: its pid, name and price.
 */
public class CoinProductVO extends ProductVO {
}
