package com.meldatra.tmyl.bean.vo;

/**
 * A product for sale.
 */
public class ProductVO {
}
