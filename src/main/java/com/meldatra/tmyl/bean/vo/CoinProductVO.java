package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

/**
 * A coin product for sale.
 */
public class CoinProductVO implements Serializable {
}
