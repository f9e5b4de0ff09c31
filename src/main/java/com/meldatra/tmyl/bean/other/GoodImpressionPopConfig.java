package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Settings of the good impression (female card) popup.
 */
public class GoodImpressionPopConfig implements Serializable {
}
